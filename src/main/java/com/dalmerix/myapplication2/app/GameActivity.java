/*
 * Runs a landscape gift-building game on Android. After an optional intro video and a start menu,
 * the main screen offers one button per build step; each opens a chooser dialog whose pick becomes
 * placingItem, a picture that DrawThread draws under the finger on a SurfaceView about every 100
 * ms. Lifting the finger sets nowMotionEvent to 3, DrawThread then posts message 3 to myHandler,
 * and that opens a confirm panel where the item can be resized, cancelled or saved into
 * DrawobjectArrayList, which is kept sorted by step. Saving the picture is a handshake across
 * threads: completecanvas sets issave, DrawThread renders vBitmap and sets issaveready, and
 * savecanvas on the UI thread polls for that and writes a numbered file. A card maker renders an
 * edited text view to a second numbered file, and both files can be sent with an image share
 * intent. Touch position, motion state, the item list and the progress value are plain fields read
 * and written by the UI thread, DrawThread and helper threads.
 */
package com.dalmerix.myapplication2.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.FloatMath;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.github.johnpersano.supertoasts.SuperActivityToast;
import com.github.johnpersano.supertoasts.SuperToast;
import com.github.johnpersano.supertoasts.util.Style;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * Holds all game state as fields of the activity, so the UI-thread callbacks, ProcessRunnable,
 * HttploadRunnable and DrawThread all read and write the same values.
 */
public class GameActivity extends Activity {

	/**
	 * Percent shown by progressBar. setactivity_main, savecanvas and ProcessRunnable add to it;
	 * ProcessRunnable pushes it to the bar through handler message 1 and runs only if it is above
	 * 0 when the thread starts.
	 */
	int myProgress=0;
	Button butsave;
	Button butshare;
	Button butstartgame;
	Button butexit;
	Button button;
	HorizontalScrollView horizontalScrollView;
	ProgressBar progressBar;
	Thread progressBarThread;
	ProcessRunnable progressRunnable;
	MyToast toast;
	SurfaceView surfaceView;
	MyVideoView videoView;
	File canvasfile;
	File cardfile = null;
	Context context;
	/**
	 * Number used to name the next saved file. It is restored from preferences, incremented after
	 * each canvas save and each card save, and written back, so the canvas and card files never
	 * share a name within or across runs.
	 */
	int filenumber = 0;
	int devicewidth = 0;
	int deviceheight = 0;
	/**
	 * Last touch position, updated from touches only once onTouchEventflag is 1.
	 * showmyviewsetOnClickListener overwrites it with a preset point per step, so a newly chosen
	 * item first appears there.
	 */
	int mPosX = 0;
	int mPosY = 0;
	/**
	 * Top-left corner at which dragmyphoto last drew placingItem; saveDrawobject stores the item
	 * at this spot.
	 */
	int passx = 0;
	int passy = 0;
	/**
	 * 0 makes DrawThread move placingItem to the finger each frame. 1 stops that after the item
	 * is saved or cancelled, or the dialog is left.
	 */
	int islocation = 0;
	int isgotonextstep = 0;
	/**
	 * Set to 1 by completecanvas to make DrawThread render vBitmap on every frame; savecanvas sets
	 * it back to 0 once the file is written or it gives up.
	 */
	int issave = 0;
	/**
	 * Set to 1 by savemypresent only after vBitmap holds a finished picture; savecanvas clears it
	 * after writing.
	 */
	int issaveready = 0;
	/**
	 * Number of chooser buttons already given a downloaded picture, and so the ImageButtonlist
	 * index the next arrival is bound to.
	 */
	int countib = 0;
	/**
	 * Fingers currently down as counted in onTouchEvent. At 2 or more, dragmyphoto stops moving
	 * the item and the cursor stops following.
	 */
	int pointerCount = 0;
	/**
	 * Last pinch distance divided by 10, seen by zooming, which rescales only when the new value
	 * differs from this by more than 20.
	 */
	float oldzoom = 0;
	float newzoom = 0;

	Dialog dialog;
	Dialog dialog2;
	Dialog dialogmakecard;


	SurfaceHolder surfaceHolder;
	Canvas canvas;
	Bitmap vBitmap;
	SeekBar seekBar;

	/**
	 * placingItem is the picture being positioned; mouse is the cursor DrawThread draws at the
	 * touch point.
	 */
	Drawobject placingItem = new Drawobject();
	Drawobject mouse = new Drawobject();

	/**
	 * Parallel arrays filled by showmyview for step 0: photo_URL[i] is downloaded, and
	 * photo_SIZE[i] gives the width and height passed to setphoto when that picture is chosen.
	 */
	int [][] photo_SIZE;
	String[] photo_URL;


	String bodyname = "";
	/**
	 * Indexed by step, so eight layouts cover steps 0 to 7.
	 */
	int[] dialoglayoutviewArray = {R.layout.mydialogchoosetype0, R.layout.mydialogchoosetype1,
			R.layout.mydialogchoosetype2, R.layout.mydialogchoosetype3,
			R.layout.mydialogchoosetype4, R.layout.mydialogchoosetype5,
			R.layout.mydialogchoosetype6, R.layout.mydialogchoosetype7 };//R.layout.mydialogchoosetype&step

	/**
	 * Card background chosen in the card maker, 1 to 6, mapped to card_1..card_6 in
	 * showmyviewwritetext.
	 */
	int intcard = 1;

	/**
	 * Saved items, drawn in list order by DrawThread and savemypresent, so lower types end up
	 * underneath. saveDrawobject refuses an add once the size is above 15, so it adds at most 16
	 * entries.
	 */
	ArrayList<Drawobject> DrawobjectArrayList = new ArrayList<Drawobject>();
	/**
	 * Extra overlays DrawThread draws last, above the cursor; showmyview empties the list each
	 * time a chooser opens.
	 */
	ArrayList<Drawobject> DrawtipsArrayList = new ArrayList<Drawobject>();
	/**
	 * ImageButtonlist holds the chooser's buttons in photo_URL order; Bitmaplist holds downloaded
	 * pictures in arrival order. Both are emptied when a chooser opens and when a downloaded
	 * picture is picked.
	 */
	ArrayList<ImageButton> ImageButtonlist = new ArrayList <ImageButton> ();
	ArrayList<Bitmap> Bitmaplist = new ArrayList <Bitmap> ();
	SharedPreferences pref = null;

	/**
	 * Milliseconds onTouchEvent waits on touchLock for actions it does not handle.
	 */
	private final int OBJECTTIME = 50;
	int nowMotionEvent = 0;
	int step = 0;
	ImageButton ib0 = null;
	ImageButton ib1 = null;
	ImageButton ib2 = null;
	ImageButton ib3 = null ;
	ImageButton ib4 = null;
	ImageButton ib5 = null;
	ImageButton ib6 = null;
	ImageButton ib7 = null;
	ImageButton ib8 = null;
	ImageButton ib9 = null;
	Bitmap originalPhoto = null;

	/**
	 * Used only as the monitor for the timed wait in onTouchEvent, which pauses the UI thread for
	 * up to OBJECTTIME ms.
	 */
	private Object touchLock;
	
	/**
	 * Stays 0 until the last tutorial overlay is tapped; until then touches do not move mPosX and
	 * mPosY.
	 */
	int onTouchEventflag = 0;
	/**
	 * iswanaplay selects the intro video, isplaymusic starts background music, and istest set to 1
	 * silences sound and music and skips the video.
	 */
	int iswanaplay = 1;
	int isplaymusic = 1; //0為不播
	int istest = 0;

	/**
	 * Progress added to the download toast per arrived picture, computed in HttploadRunnable as
	 * 100 / count + 2; for example 5 URLs give 22.
	 */
	int addp = 0;
	Thread httploadThread;
	HttploadRunnable httploadRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any setContentView, so the window is set up
		// before the video or menu layout.
		setmywindow();

		SoundPlayer.init(this);
		
		if(istest==1){
			SoundPlayer.setMusicSt(false); //關閉音樂
			SoundPlayer.setSoundSt(false); //關閉音效
			iswanaplay = 0;
		}

		// With the video on, the start menu replaces it only once playback completes; otherwise
		// the menu is shown at once.
		if(iswanaplay==1){
			setContentView(R.layout.movicelayout);
			videoView = (MyVideoView)findViewById(R.id.view);
			MediaController mc = new MediaController(this); 
			videoView.setMediaController(mc);
			mc.setVisibility(View.INVISIBLE);
			// Plays a raw resource by building an android.resource URI from the package name and
			// the resource id.
			String path = "android.resource://" + getPackageName() + "/" + R.raw.startmovie;

			videoView.setVideoURI(Uri.parse(path));
			videoView.requestFocus();
			videoView.start();
			videoView.setOnCompletionListener(new OnCompletionListener() {  

				public void onCompletion(MediaPlayer mp) 
				{ 
					// The menu layout is set first, then the finished player is released.
					setstartmenulayout();
					mp.release();
				}
			});
		}else
			setstartmenulayout();
		touchLock = new Object();
		
	}
	//--------------------------------------------------------------startmenu-------------------------------------------------------------------------------------------
	protected void setstartmenulayout() {
		setContentView(R.layout.startmenulayout);

		ViewFlipper vf = (ViewFlipper)findViewById(R.id.viewFlipper);
		vf.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.alpha));
		vf.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.scale));
		vf.startFlipping();

		butstartgame = (Button) findViewById(R.id.butstartgame);
		button = (Button) findViewById(R.id.button);
		butexit = (Button) findViewById(R.id.butexit);
		butexit.setOnClickListener(new OnClickListener() 
		{ public void onClick(View v) { System.exit(0); } });
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) 
			{
				Animation animation = AnimationUtils.loadAnimation(GameActivity.this, R.anim.alpha);    
				button.startAnimation(animation);
			}
		});
		// The progress thread is built here but started in setactivity_main. A Thread can be
		// started only once, so completecanvas builds a new one for each save.
		progressRunnable = new ProcessRunnable();
		progressBarThread = new Thread(progressRunnable);
		butstartgame.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				SoundPlayer.playSound(R.raw.click);
				setContentView(R.layout.activity_main);
				setactivity_main();
			}

		});
	}

	//--------------------------------------------------------------main-------------------------------------------------------------------------------------------
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	protected void setactivity_main() {
		// Builds the main game screen: the progress bar, the drawing surface, the three dialogs
		// and the step buttons.
		context = this;
		if(isplaymusic == 1)
		SoundPlayer.startMusic(); //背景音樂
		//--------------------------------------------------------------progressbar-------------------------------------------------------------------------------------------
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setProgress(myProgress);
		progressBarThread.start();

		//--------------------------------------------------------------surfaceview-------------------------------------------------------------------------------------------
		surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
		// The additions here and at the end total 10 + 50 + 10 + 10 + 10 + 20 = 110, and the
		// progress thread only adds more, so the final check always passes and the tutorial
		// overlays appear.
		myProgress += 10;
		surfaceHolder = surfaceView.getHolder();
		myProgress += 50;
		pref = getSharedPreferences(Tool.SETTING, MODE_PRIVATE);
		// Restoring the counter keeps new file names from overwriting files saved in earlier runs.
		filenumber = pref.getInt(Tool.FILENUMBER, 0);

		Display display = getWindowManager().getDefaultDisplay(); 
		Point size = new Point();
		// The display size becomes DrawThread's frame size and the size of the saved picture.
		display.getSize(size);

		devicewidth = size.x;
		deviceheight = size.y;

		myProgress += 10;
		// DrawThread is started from the callback once the surface exists, not here.
		surfaceHolder.addCallback(new SurfaceViewCallback(devicewidth, deviceheight, context));
		myProgress += 10;

		myProgress += 10;

		// dialog is the item chooser; dialog2 is reused for the confirm panel and for the
		// finishing video; dialogmakecard is rebuilt by showmyviewmakecard.
		dialog2 = new Dialog(context, R.style.dialostyle);
		dialog = new Dialog(context, R.style.dialog);
		dialogmakecard = new Dialog(context, R.style.dialogcardstyle);


		// Buttons ib0 to ib7 each set step and open the chooser. The step becomes the type of an
		// item saved afterwards, which fixes its drawing order.
		ib0 = (ImageButton) findViewById(R.id.ib0);
		ib0.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				// The first step also zeroes the progress value and stops the button's attention
				// animation.
				myProgress = 0;
				ib0.setAnimation(null);
				step = 0;
				showmyview();
			} 
		});

		Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale);    
		ib0.startAnimation(animation);

		ib1 = (ImageButton) findViewById(R.id.ib1);
		ib1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				step = 1; 
				showmyview();
			} 
		});

		ib2 = (ImageButton) findViewById(R.id.ib2);
		ib2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				step = 2;
				showmyview();			
			} 
		});

		ib3 = (ImageButton) findViewById(R.id.ib3);
		ib3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				step = 3;
				showmyview();			
			} 
		});
		ib4 = (ImageButton) findViewById(R.id.ib4);
		ib4.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				step = 4;
				showmyview();
			} 
		});

		ib5 = (ImageButton) findViewById(R.id.ib5);
		ib5.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				step = 5;
				showmyview();
			} 
		});

		ib6 = (ImageButton) findViewById(R.id.ib6);
		ib6.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				step = 6;
				showmyview();
			} 
		});

		ib7 = (ImageButton) findViewById(R.id.ib7);
		ib7.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				step = 7;
				showmyview();
			} 
		});


		ib8 = (ImageButton) findViewById(R.id.ib8);
		ib8.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				// Opens the card maker without changing step.
				showmyviewmakecard();
			} 
		});

		ib9 = (ImageButton) findViewById(R.id.ib9);
		ib9.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				new MyToast("wait...");
				// Sends both the canvas file and the card file, or steers the user to whichever
				// one is still missing.
				sendmycard();
			} 
		});

		butsave = (Button) findViewById(R.id.butsave);
		butsave.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				// Saves the canvas and then plays the finishing video.
				showmyviewcompletecanvas();			
			} 
		});

		butshare = (Button) findViewById(R.id.butshare);
		butshare.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				new MyToast("wait...");
				// Shares only the saved canvas file.
				sharemyphoto();
			} 
		});		



		myProgress += 20;
		if(myProgress >= 100)
		showOverLay();
	}

	//---------------------------------------------------------------uselessfunction-------------------------------------------------------------------------------------------
	private void cleanDrawobjectArrayList(){

		for(int i = 0; i<8 ; i++){
			DrawobjectArrayList.add(null);
		}
	}

	/**
	 * Shows the list size followed by each entry's index and type. It reads d.type of every entry,
	 * so it expects no null entries.
	 */
	private void showDrawobjectArrayList(){
		String text = ""+DrawobjectArrayList.size();
		int i = 0;
		for(Drawobject d :DrawobjectArrayList ){
			text += "index:"+i+"type:"+d.type+",";
			i++;
		}
		Toast.makeText(this, ""+text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Runs before setContentView: no title bar, fullscreen, landscape only, and the screen kept
	 * on.
	 */
	private void setmywindow() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,  
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		SoundPlayer.pauseMusic();
		
	}

	@Override
	protected void onResume() {
		// Landscape is requested again on every resume, before the superclass resumes.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			//如果螢幕的方向不是landscape(橫向非90度)就強制橫向。
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onResume();
		SoundPlayer.startMusic();
	}
	@Override
	protected void onDestroy() {
		dialog=null;
		dialog2=null;
		super.onDestroy();
	}

	//---------------------------------------------------------------main layout menubuttom-------------------------------------------------------------------------------------------
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		new MyToast("取消現在的");
		isgotonextstep = 1;
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch(item.getItemId()){
		case R.id.opt1:
			step = 0; 
			showDrawobjectArrayList();
			break;
		case R.id.opt11:
			// Saving is allowed only after setactivity_main has built the main screen, which is
			// when progressBar is set.
			if(progressBar != null)
			completecanvas();
			break;
		case R.id.opt12:
			sharemyphoto();
			break;
		case R.id.opt14:
			System.exit(0);
			break;
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean exit = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit = true;

		}
		return exit;
	}
	//---------------------------------------------------------------touch screen-------------------------------------------------------------------------------------------


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		if(onTouchEventflag==1){
			mPosX = (int) event.getX();
			mPosY = (int) event.getY();
		}
		// Masking strips the pointer index bits, so a second finger's down and up match
		// ACTION_POINTER_DOWN and ACTION_POINTER_UP.
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// The picture at touch-down becomes the source that the seek bar rescales from.
			originalPhoto = placingItem.photo;
			nowMotionEvent = 1;
			// pointerCount counts pointers down; the cursor follows only while fewer than two have
			// been counted.
			if(pointerCount<2) 
				mouse.setlocation(mPosX, mPosY, 16);
			pointerCount++;
			break;

		case MotionEvent.ACTION_UP:
			// pointerCount is zeroed before the test, so the test always holds and every final
			// lift moves the cursor and sets state 3.
			pointerCount = 0;
			if(pointerCount<2){
				mouse.setlocation(mPosX, mPosY, 15);
				nowMotionEvent = 3;
			}
			break;

		case MotionEvent.ACTION_MOVE:
			nowMotionEvent = 2;
			mouse.setlocation(mPosX, mPosY, 16);
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			pointerCount++;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			pointerCount-=1;
			break;
		default:
			// Any other action, such as ACTION_CANCEL, pauses the UI thread for up to OBJECTTIME
			// ms before returning.
			synchronized (touchLock) {
				try {
					touchLock.wait(OBJECTTIME);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		return true;
	}


	//---------------------------------------------------------------onthreadUI-------------------------------------------------------------------------------------------
	private Bitmap seekbarBitmap(Bitmap photo, int progress){
		// The pixels always come from originalPhoto, the bitmap captured at ACTION_DOWN. The size is
		// worked out from the bitmap passed in. So repeated calls rescale the original rather than
		// a previous result.
		Bitmap xBitmap = originalPhoto ;
		float scaleStep=0,scale=0;
		float max,min;
		int bmpWidth = photo.getWidth();
		int bmpHeight = photo.getHeight();

		if(bmpWidth>bmpHeight){
			// For a 550x300 photo, max = 1100/550 = 2 and min = 80/550 = 0.145. That gives a step
			// of about 0.0185 per point, and progress 50 yields 510x278.
			max = 1100f/bmpWidth; 
			min = 80f/bmpWidth;
		}else{
			max = 1100f/bmpHeight;
			min = 80f/bmpHeight;
		}


		// scale is linear in progress: 0 gives 0 and 100 gives max, so the long side runs from 0
		// up to 1100 px.
		scaleStep = Math.abs((max - min)/100f);
		scale = Math.abs(progress*scaleStep);
		float prodh = scale*bmpHeight;
		float prodw = scale*bmpWidth;

		// Results outside 80..1100 px wide or 80..700 px high are replaced by fixed sizes, and the
		// seek bar is reset. Progress 0 always lands in the 80x80 case.
		if( (prodw>1100) || (prodh>700) || (prodw<80) || (prodh<80) ){
			if((prodw>1100) || (prodh>700) ){
				// setProgress(0) fires onProgressChanged again with 0, which stores an 80x80 copy
				// first; the 1100x700 result returned here then replaces it.
				if(seekBar != null)
					seekBar.setProgress(0);
				xBitmap = Bitmap.createScaledBitmap(originalPhoto,1100,700,true);
			}else
				if((prodw<80) || (prodh<80)){	
					if(seekBar != null)
						seekBar.setProgress(0);
					xBitmap = Bitmap.createScaledBitmap(originalPhoto, 80, 80,true);
				}
		}else{
			// Width and height are truncated to whole pixels.
			xBitmap = Bitmap.createScaledBitmap(originalPhoto, (int)prodw,(int) prodh,true);
		}
		return xBitmap;
	}

	/**
	 * Pinch zoom: with two or more fingers, the finger distance divided by 10 is used as seek-bar
	 * progress for seekbarBitmap. With fewer fingers it acts like a move.
	 */
	private void zooming(MotionEvent event) {
		int sc =(int) spacing(event)/10;

		if(pointerCount>=2){


			if(placingItem.photo != null ){

				// A change of more than 20 is needed, which is about 200 px of finger distance, so
				// small jitter does not rescale the picture each event.
				if(  Math.abs( sc-oldzoom ) > 20 ){
					sc = (int) spacing(event)/10;

					// Values of 0 or 1 would give a scale near 0, so they are skipped.
					if(sc>1)
						placingItem.photo = seekbarBitmap(placingItem.photo, sc);

				}
			}
			oldzoom = sc;
		}else{
			nowMotionEvent = 2;
			mouse.setlocation(mPosX, mPosY, 16);

		}

	}

	/**
	 * Distance between the first two pointers. If the event has no second pointer, the
	 * IllegalArgumentException is caught and 1 is returned.
	 */
	private float spacing(MotionEvent event) {
		float line = 1;
		try {
			float x = event.getX(0) - event.getX(1);
			float y = event.getY(0) - event.getY(1);

			line = FloatMath.sqrt(x * x + y * y);

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return line;
	}

	/**
	 * Returns 1 when pointer 0 is left of pointer 1, 0 when it is right of it, and 2 when both
	 * share the same x.
	 */
	private int decidezoomway(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);

		if (  x < 0 )
			return 1;
		else if(x > 0)
			return 0;
		else
			return 2;
	}

	/**
	 * The order matters: issave is raised first so DrawThread starts rendering, a fresh progress
	 * thread starts, savecanvas then blocks the UI thread until the file is written or abandoned,
	 * and only then are the item cleared and the advanced counter stored.
	 */
	private void completecanvas() {
		issave = 1;
		myProgress = 0;
		progressBar.setProgress(myProgress);
		progressRunnable = new ProcessRunnable();
		progressBarThread = new Thread(progressRunnable);
		progressBarThread.start();
		// Holds the saved file, or null when saving failed; sendmycard and sharemyphoto check
		// this.
		canvasfile = savecanvas();
		placingItem.resetme();
		SharedPreferences.Editor editor = pref.edit(); 
		//存入需要保存的數據
		editor.putInt(Tool.FILENUMBER,filenumber);
		editor.commit();
	}

	private File savecanvas() 
	{
		// Sets step to 10, outside the 0..9 range showmyview accepts.
		step = 10;
		FileOutputStream fos = null;
		File file = null;
		int waits = 0;
		try 
		{
			// wait until the draw thread has rendered vBitmap; after 10 tries (3 s) nothing is saved
			while(issave == 1){
				// Progress grows by 1 per poll plus 5 on each branch and 5 before each sleep, so
				// it moves even while waiting.
				myProgress += 1;
				if(issaveready == 1){
					// Each save is named from the persisted counter, for example filenumber 3
					// gives <external storage>/3.JPEG. An existing file of that name is replaced.
					file = new File(Environment.getExternalStorageDirectory() + File.separator  + filenumber + ".JPEG");
					myProgress += 5;
					fos = new FileOutputStream(file);
					vBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					issaveready = 0;
					issave = 0;
					new MyToast("圖片在"+Environment.getExternalStorageDirectory() + File.separator  + filenumber + ".JPEG");
				}else if(++waits > 10){
					issave = 0;
					return null;
				}else{
					myProgress += 5;
				}
				try {
					myProgress += 5;
					Thread.sleep(300);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The loop ends only through the write branch, since the give-up branch returns, so
			// fos is open here.
			fos.flush();
			fos.close();
			// The counter advances only after a completed write; completecanvas stores the new
			// value.
			filenumber++;
			myProgress += 100;
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
			// The file can't be opened: the draw thread stops rendering and no file is returned.
			issave = 0;
			issaveready = 0;
			file = null;
		} catch (IOException e)
		{
			// A flush or close failure is only printed, and the file is still returned.
			e.printStackTrace();
		}
		return file;
	}

	/**
	 * Sends the canvas and card files to the app named by Tool through ACTION_SEND_MULTIPLE when
	 * both files exist and that package is installed. The non-short-circuit & means the package
	 * scan runs even when a file is missing.
	 */
	private void sendmycard() {
		if((canvasfile != null ) & ( cardfile != null ) & checkLineInstalled()){
			ArrayList<Uri> files = new ArrayList<Uri>();
			Uri canvasuri = Uri.fromFile(canvasfile);
			Uri carduri = Uri.fromFile(cardfile);
			files.add(canvasuri);
			files.add(carduri);

			Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);  
			intent.setClassName(Tool.LINE_PACKAGE_NAME,Tool.LINE_CLASS_NAME);  


			intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files); 
			intent.setType("image/*");
			startActivity(intent);
		}else if(canvasfile == null){
			// No canvas yet: it is saved first. Then a missing card opens the card maker, and
			// otherwise the user is told the app is missing and offered the plain share.
			showmyviewcompletecanvas();		
			if(cardfile ==null){
				new MyToast("你還沒做卡片!");
				showmyviewmakecard();
			}
			else {
				new MyToast("真可惜 你沒有安裝line app!");
				sharemyphoto();
			}
		}else{
			if (cardfile ==null){
				new MyToast("你還沒做卡片!");
				showmyviewmakecard();
			}
			else {
				new MyToast("真可惜 你沒有安裝line app!");
				sharemyphoto();
			}
		}
	}


	/**
	 * Offers the saved canvas through the system chooser with ACTION_SEND; without a saved file it
	 * only shows a toast.
	 */
	private void sharemyphoto() {
		if(canvasfile != null){
			new MyToast("傳送做好的禮物!");
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("image/*");

			Uri uri = Uri.fromFile(canvasfile);

			i.putExtra(Intent.EXTRA_STREAM, uri);   

			startActivity(Intent.createChooser(i,getString(R.string.share_title)));

		}else{
			new MyToast("你還沒存檔阿!");
		}
	}


	/**
	 * Scans every installed application for the package name held in Tool.LINE_PACKAGE_NAME.
	 */
	private boolean checkLineInstalled() {
		List<ApplicationInfo> m_appList;
		m_appList = getPackageManager().getInstalledApplications(0);
		boolean lineInstallFlag = false;
		for (ApplicationInfo ai : m_appList) {
			if (ai.packageName.equals(Tool.LINE_PACKAGE_NAME)) {
				lineInstallFlag = true;
				break;
			}
		}
		return lineInstallFlag;
	}

	/**
	 * Closes the chooser and the confirm panel, drops the current item, stops following the finger
	 * and clears the motion state.
	 */
	private void exitmystep() {
		dialog.dismiss();
		dialog2.dismiss();
		placingItem.resetme();
		islocation = 1;
		nowMotionEvent = 0;
	}


	//---------------------------------------------------------------choose an type of dialog -------------------------------------------------------------------------------------------
	private void addTipsintoDrawtipsArrayList() {
		// Adds one overlay object at the origin to the tips list that DrawThread draws last.
		Drawobject drawtips = new Drawobject();
		drawtips.setlocation(0, 0, 14);
		DrawtipsArrayList.add(drawtips);
	}

	/**
	 * Opens the chooser for the current step. It clears the tips and the current item first, and
	 * resets the download state so a fresh chooser starts from button 0.
	 */
	private void showmyview() {
		nowMotionEvent = 1;
		SoundPlayer.playSound(R.raw.click);//音效
		DrawtipsArrayList.clear();

		placingItem.resetme(); //吧使用中的圖片去掉

		// Steps outside 0..9 leave the chooser closed.
		if (step<0||step>9) return; //防呆

		//preparedialoglayout
		try{

			if(step<0)step=0;
			dialog.setContentView(dialoglayoutviewArray[step]);

			countib = 0;
			Bitmaplist.clear();
			ImageButtonlist.clear();
			photo_URL = null;
			photo_SIZE = null;
			// Only step 0 fills its chooser from downloaded pictures; the other steps use the
			// fixed buttons wired in showmyviewsetOnClickListener.
			switch(step){

			case 0:
				photo_URL = Tool.CASE_URL;				
				photo_SIZE = Tool.CASE_SIZE;
				addhorizontalScrollViewib();

				break;
			}
			showmyviewsetOnClickListener( step);
		}catch (OutOfMemoryError e){

		}

		if (!dialog.isShowing())
		{
			dialog.show();

			WindowManager windowManager = getWindowManager();
			Display display = windowManager.getDefaultDisplay();
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			// Window attributes are set after show, so the chooser spans the full display width.
			lp.width = display.getWidth(); // 設置寬度 
			dialog.getWindow().setAttributes(lp);
		} else
		{
			View focusView = dialog.getCurrentFocus();
		}
	}

	//--------------------------------------------------------------showmyview.setOnClickListener-------------------------------------------------------------------------------------------
	private void showOverLay() {  
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.overlay_view);
		LinearLayout layout=(LinearLayout)dialog.findViewById(R.id.overlayLayout);
		layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				showOverLay1();
			}
		});
		dialog.show();
	}
	private void showOverLay1() {  
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.overlay_view1);
		LinearLayout layout=(LinearLayout)dialog.findViewById(R.id.overlayLayout);
		layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				showOverLay2();
			}
		});
		dialog.show();
	} 
	private void showOverLay2() {  
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.overlay_view2);
		LinearLayout layout=(LinearLayout)dialog.findViewById(R.id.overlayLayout);
		layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The final tap turns on touch tracking and zeroes the progress value.
				mouse.setlocation(mPosX, mPosY, 15);
				onTouchEventflag = 1;
				myProgress=0;
				dialog.dismiss();
			}
		});
		dialog.show();

	}
	/**
	 * A single overlay that only closes itself when tapped.
	 */
	private void showOverLay3() {  
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.overlay_view3);
		LinearLayout layout=(LinearLayout)dialog.findViewById(R.id.overlayLayout);
		layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		dialog.show();
	} 
	/**
	 * Builds the listener for a downloaded picture. Picking it closes the chooser, places bitmap m
	 * at its listed size, and empties the download lists so later arrivals find no button.
	 */
	View.OnClickListener getOnClickListenerfunction(final int index, final Bitmap m) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The photo_SIZE row comes from the picture's photo_URL index passed in by the handler.
				placingItem.setphoto(context, m, photo_SIZE[index][0], photo_SIZE[index][1]);
				countib = 0;
				Bitmaplist.clear();
				ImageButtonlist.clear();
			}     
		};
	}

	/**
	 * The download thread starts before the buttons are inflated. Its results reach the buttons
	 * only through myHandler on the UI thread, after this method has returned and every button
	 * exists.
	 */
	public void addhorizontalScrollViewib() { // add image buttons into the dialog's scroll view
		countib = 0; 

		httploadRunnable = new HttploadRunnable();

		toast = new MyToast();
		// The progress toast appears at 1%, and each bound picture adds addp.
		toast.addprogress(1);

		httploadThread = new Thread(httploadRunnable);
		httploadThread.start();

		horizontalScrollView = (HorizontalScrollView) dialog.findViewById(R.id.horizontalScrollView);
		LinearLayout li = (LinearLayout) dialog.findViewById(R.id.subscrollviewlayout);


		// One inflated row per URL; each row's first child's first child is the button, stored in
		// URL order.
		for (int i = 0 ;  i < photo_URL.length ;  i++ ){
			LinearLayout itemLayout =(LinearLayout)LinearLayout.inflate(context, R.layout.httpphotolayout,null); 
			LinearLayout rowLayout = (LinearLayout) itemLayout.getChildAt(0);

			ImageButton ib = (ImageButton) rowLayout.getChildAt(0);

			ImageButtonlist.add(ib);
			li.addView(itemLayout);
		}
	}





	/**
	 * Wires the chooser buttons for one step and sets the point where the new item first appears.
	 */
	private void showmyviewsetOnClickListener(int step) {
		switch(step){
		case 0:
			mPosX = 653;mPosY = 358;
			showmyviewsetOnClickListenersetcase();			
			break;
		case 1:
			mPosX = 652;mPosY = 361;
			showmyviewsetOnClickListenersetdish();			
			break;
		case 2:
			mPosX = 659;mPosY = 358;
			// These assignments replace the main-screen button references held in the same fields.
			// The main-screen listeners stay attached, but later code that uses these fields
			// reaches the dialog's buttons.
			ib1 = (ImageButton) dialog.findViewById(R.id.body_2);

			ib1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					// bodyname is shown later in the step-4 button prompt.
					bodyname = "可可兔";
					placingItem.setphoto(context, R.drawable.body_2 ,Tool.L_BODY_SIZE[0],Tool.L_BODY_SIZE[1]);
					SoundPlayer.playSound(R.raw.body_2pick);//音效


					dialog.dismiss();
				}
			});

			ib2 = (ImageButton) dialog.findViewById(R.id.body_bear);
			ib2.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					bodyname = "咖啡熊";
					placingItem.setphoto(context, R.drawable.body_bear,Tool.L_BODY_SIZE[0],Tool.L_BODY_SIZE[1]);
					SoundPlayer.playSound(R.raw.body_bearclick);//音效

					dialog.dismiss();
				}
			});
			ib3 = (ImageButton) dialog.findViewById(R.id.body_3);
			ib3.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					bodyname = "黑糖貓";
					placingItem.setphoto(context, R.drawable.body_3,Tool.L_BODY_SIZE[0],Tool.L_BODY_SIZE[1]);
					SoundPlayer.playSound(R.raw.body_3click);//音效

					dialog.dismiss();
				}
			});
			break;
		case 3:
			mPosX = 665;mPosY = 278;
			ib0 = (ImageButton) dialog.findViewById(R.id.ib0);
			ib0.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {placingItem.setphoto(context, R.drawable.eye_1 );dialog.dismiss();} });
			ib1 = (ImageButton) dialog.findViewById(R.id.ib1);
			ib1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {placingItem.setphoto(context, R.drawable.eye_2 );dialog.dismiss();} });
			ib2 = (ImageButton) dialog.findViewById(R.id.ib2);
			ib2.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {placingItem.setphoto(context, R.drawable.eye_3 );dialog.dismiss();} });
			break;
		case 4:
			mPosX = 665;mPosY = 436;
			ib1 = (ImageButton) dialog.findViewById(R.id.buttons_1);
			new MyToast("請為"+bodyname+"選個鈕釦吧!" );	
			ib1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {placingItem.setphoto(context, R.drawable.buttons_1,60,60);dialog.dismiss();} });
			ib2 = (ImageButton) dialog.findViewById(R.id.buttons_2);
			ib2.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {placingItem.setphoto(context, R.drawable.buttons_2,60,60);dialog.dismiss();} });

			ib3 = (ImageButton) dialog.findViewById(R.id.buttons_3);
			ib3.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {placingItem.setphoto(context, R.drawable.buttons_3,60,60);dialog.dismiss();} });

			break;
		case 5:
			mPosX = 281;mPosY = 250;
			showmyviewsetOnClickListenersetChocolate();		
			break;
		case 6:
			mPosX = 652;mPosY = 361;
			ib0 = (ImageButton) dialog.findViewById(R.id.ib0);
			ib0.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					placingItem.setphoto(context, R.drawable.glassmask,1000,500);
					SoundPlayer.playSound(R.raw.click);dialog.dismiss();} });

			ib1 = (ImageButton) dialog.findViewById(R.id.ib1);
			ib1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					placingItem.setphoto(context, R.drawable.glass_1,1000,700);
					SoundPlayer.playSound(R.raw.click);dialog.dismiss();} });

			ib2 = (ImageButton) dialog.findViewById(R.id.ib2);
			ib2.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					placingItem.setphoto(context, R.drawable.glass_2,1000,700);
					SoundPlayer.playSound(R.raw.click);dialog.dismiss();} });


			break;
		case 7:
			mPosX = 650;mPosY = 359;
			ib1 = (ImageButton) dialog.findViewById(R.id.ribbon_1);
			ib1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					placingItem.setphoto(context, R.drawable.ribbon_1,Tool.L_CASE_SIZE[0],Tool.L_CASE_SIZE[1]);
					dialog.dismiss();} });

			ib2 = (ImageButton) dialog.findViewById(R.id.ribbon_2);
			ib2.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {placingItem.setphoto(context, R.drawable.ribbon_2,Tool.L_CASE_SIZE[0],Tool.L_CASE_SIZE[1]);dialog.dismiss();} });
			ib3 = (ImageButton) dialog.findViewById(R.id.ribbon_3);
			ib3.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {placingItem.setphoto(context, R.drawable.ribbon_3,Tool.L_CASE_SIZE[0],Tool.L_CASE_SIZE[1]);dialog.dismiss();} });

			ib4 = (ImageButton) dialog.findViewById(R.id.ribbon_4);
			ib4.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {placingItem.setphoto(context, R.drawable.ribbon_4,Tool.L_CASE_SIZE[0],Tool.L_CASE_SIZE[1]);dialog.dismiss();} });

			ib5 = (ImageButton) dialog.findViewById(R.id.ribbon_5);
			ib5.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {placingItem.setphoto(context, R.drawable.ribbon_5,Tool.L_CASE_SIZE[0],Tool.L_CASE_SIZE[1]);dialog.dismiss();} });

			break;

		}
		// This runs after wiring and before any pick, so whatever is picked follows the finger
		// right away.
		islocation = 0;//讓使用中的快速移動到手指位置
	}


	/**
	 * Step 0's fixed buttons place one of five case pictures at Tool.L_CASE_SIZE.
	 */
	private void showmyviewsetOnClickListenersetcase() {
		ib1 = (ImageButton) dialog.findViewById(R.id.ib1);
		ib1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 

				placingItem.setphoto(context, R.drawable.case_1,Tool.L_CASE_SIZE[0],Tool.L_CASE_SIZE[1]);
				dialog.dismiss();
			} });


		ib2 = (ImageButton) dialog.findViewById(R.id.ib2);
		ib2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				placingItem.setphoto(context, R.drawable.case_2,Tool.L_CASE_SIZE[0],Tool.L_CASE_SIZE[1]);
				dialog.dismiss();
			} 
		});
		ib3 = (ImageButton) dialog.findViewById(R.id.ib3);
		ib3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				placingItem.setphoto(context, R.drawable.case_3,Tool.L_CASE_SIZE[0],Tool.L_CASE_SIZE[1]);
				dialog.dismiss();
			} 
		});
		ib4 = (ImageButton) dialog.findViewById(R.id.ib4);
		ib4.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				placingItem.setphoto(context, R.drawable.case_4,Tool.L_CASE_SIZE[0],Tool.L_CASE_SIZE[1]);
				dialog.dismiss();
			} 
		});


		ib5 = (ImageButton) dialog.findViewById(R.id.ib5);
		ib5.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				placingItem.setphoto(context, R.drawable.case_5,Tool.L_CASE_SIZE[0],Tool.L_CASE_SIZE[1]);
				dialog.dismiss();
			} 
		});
	}

	/**
	 * Step 1 places one of four dish pictures, each at a fixed 840x350.
	 */
	private void showmyviewsetOnClickListenersetdish() {
		ib1 = (ImageButton) dialog.findViewById(R.id.ib1);
		ib1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				placingItem.setphoto(context, R.drawable.dish_1,840,350);
				dialog.dismiss();
			} 
		});

		ib2 = (ImageButton) dialog.findViewById(R.id.ib2);
		ib2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 

				placingItem.setphoto(context, R.drawable.dish_2,840,350);
				dialog.dismiss();
			} 
		});

		ib3 = (ImageButton) dialog.findViewById(R.id.ib3);
		ib3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				placingItem.setphoto(context, R.drawable.dish_3,840,350);
				dialog.dismiss();
			} 
		});

		ib4 = (ImageButton) dialog.findViewById(R.id.ib4);
		ib4.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				placingItem.setphoto(context, R.drawable.dish_4,840,350);
				dialog.dismiss();
			} 
		});

	}

	/**
	 * Step 5 places one of eight chocolate pictures, all at the size in Tool.L_chocolate_SIZE.
	 */
	private void showmyviewsetOnClickListenersetChocolate() {
		final int chocolatex= Tool.L_chocolate_SIZE[0];
		final int chocolatey= Tool.L_chocolate_SIZE[1];
		TextView view = (TextView)dialog.findViewById(R.id.textView);

		ib1 = (ImageButton) dialog.findViewById(R.id.ib1);
		ib1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 

				placingItem.setphoto(context, R.drawable.chocolate_1,chocolatex,chocolatey);

				dialog.dismiss();
			} 
		});

		ib2 = (ImageButton) dialog.findViewById(R.id.ib2);
		ib2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 

				placingItem.setphoto(context, R.drawable.chocolate_2,chocolatex,chocolatey);

				dialog.dismiss();
			} 
		});

		ib3 = (ImageButton) dialog.findViewById(R.id.ib3);
		ib3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				placingItem.setphoto(context, R.drawable.chocolate_3,chocolatex,chocolatey);
				dialog.dismiss();
			} 
		});

		ib4 = (ImageButton) dialog.findViewById(R.id.ib4);
		ib4.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				placingItem.setphoto(context, R.drawable.chocolate_4,chocolatex,chocolatey);
				dialog.dismiss();
			} 
		});

		ib5 = (ImageButton) dialog.findViewById(R.id.ib5);
		ib5.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				placingItem.setphoto(context, R.drawable.chocolate_5,chocolatex,chocolatey);
				dialog.dismiss();
			} 
		});

		ib6 = (ImageButton) dialog.findViewById(R.id.ib6);
		ib6.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				placingItem.setphoto(context, R.drawable.chocolate_6,chocolatex,chocolatey);
				dialog.dismiss();
			} 
		});

		ib7 = (ImageButton) dialog.findViewById(R.id.ib7);
		ib7.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				placingItem.setphoto(context, R.drawable.chocolate_7,chocolatex,chocolatey);
				dialog.dismiss();
			} 
		});

		ib8 = (ImageButton) dialog.findViewById(R.id.ib8);
		ib8.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				placingItem.setphoto(context, R.drawable.chocolate_8,chocolatex,chocolatey);
				dialog.dismiss();
			} 
		});

		

	}




	//---------------------------------------------------------------dialog2-------------------------------------------------------------------------------------------

	private void saveDrawobject() {
		// More than 15 saved items blocks further saves until the redo button clears the list.
		if(DrawobjectArrayList.size() > 15){
			new MyToast("太多了 存不下了! 請全部清除");
		}else{

			// The current step is recorded as the type that fixes drawing order.
			placingItem.type = step;
			placingItem.setlocation(passx, passy, step );

			// The saved entry is a separate Drawobject because placingItem is reset right after
			// saving.
			Drawobject drawobject = new Drawobject();
			drawobject.setallvalue(placingItem);

			DrawobjectArrayList.add(drawobject);
			Comparator<Drawobject> comp = new Comparator<Drawobject>() {
				public int compare(Drawobject s1, Drawobject s2) {
					// Orders by type ascending.
					// Collections.sort is stable, so among equal types later items stay later and
					// draw on top.
					return s1.type - s2.type;
				}
			};
			Collections.sort(DrawobjectArrayList, comp);
		}
	}

	/**
	 * Confirm panel shown after the finger lifts. It is fixed near (600, 600) and ignores outside
	 * taps, so one of its buttons must close it.
	 */
	private void showmyviewYON() {
		dialog2.setContentView(R.layout.mydialogyno);

		dialog2.setCanceledOnTouchOutside(false);
		
		Window dialogWindow = dialog2.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		
		
		dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
		//xy 要在dialogWindow.setGravity處下完才有效
		lp.x = 600;
		lp.y = 600;
		dialogWindow.setAttributes(lp);

		
		seekBar = (SeekBar) dialog2.findViewById(R.id.seekBar);


		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				// Each seek change rescales from originalPhoto, the picture held at touch-down.
				placingItem.photo = seekbarBitmap(placingItem.photo, progress);
			}


		});

		Button butmoveagin = (Button) dialog2.findViewById(R.id.butmoveagin);
		butmoveagin.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				SoundPlayer.playSound(R.raw.click);
				// Only closes the panel; islocation stays 0, so the item keeps following the
				// finger and the next lift reopens this panel.
				dialog2.dismiss(); 
			} 
		});

		Button butorisize = (Button) dialog2.findViewById(R.id.butorisize);
		butorisize.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				SoundPlayer.playSound(R.raw.click);
				// The seek bar is reset first, which stores an 80x80 copy through the change
				// listener; the next line then puts back the unscaled picture.
				seekBar.setProgress(0);
				placingItem.photo = originalPhoto;
			} 
		});

		Button butredo = (Button) dialog2.findViewById(R.id.butredo);
		butredo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				SoundPlayer.playSound(R.raw.click);
				// Removes every saved item as well as the current one.
				DrawobjectArrayList.clear();
				placingItem.resetme(); //吧使用中的圖片去掉
				nowMotionEvent = 0;
				islocation = 1;
				dialog2.dismiss();
			} 
		});

		Button butcancle = (Button) dialog2.findViewById(R.id.butcancle);
		butcancle.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 

				SoundPlayer.playSound(R.raw.click);
				placingItem.resetme(); //吧使用中的圖片去掉
				nowMotionEvent = 0;
				islocation = 1;
				dialog2.dismiss();
			} 
		});
		Button ivyonButton = (Button) dialog2.findViewById(R.id.ivyon);
		ivyonButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) 
			{
				SoundPlayer.playSound(R.raw.click);//音效
				// Stores a copy, then drops the current item and stops following so nothing is
				// dragged until the next pick.
				saveDrawobject();
				placingItem.resetme(); //吧使用中的圖片去掉
				islocation = 1;
				dialog2.dismiss();
			} 
		});

		if (!dialog2.isShowing())
		{
			dialog2.show();


		} else
		{
			View focusView = dialog2.getCurrentFocus();
		}
	}

	private void showmyviewcompletecanvas() {
		// Saving runs first and returns only after the file is written (or the save gave up), so
		// the video starts after the save.
		completecanvas();

		// dialog2 is shared with the confirm panel, so this replaces that content with a fixed
		// 1200x720 video view that an outside tap can close.
		dialog2.setContentView(R.layout.movicelayout);
		dialog2.setCanceledOnTouchOutside(true);
		Window dialogWindow = dialog2.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
		lp.width = 1200; 
		lp.height = 720; 
		dialogWindow.setAttributes(lp);
		videoView = (MyVideoView)dialog2.findViewById(R.id.view);
		MediaController mc = new MediaController(context); 
		videoView.setMediaController(mc);
		mc.setVisibility(View.INVISIBLE);
		String path = "android.resource://" + getPackageName() + "/" + R.raw.mtv;

		videoView.setVideoURI(Uri.parse(path));
		videoView.requestFocus();
		videoView.start();
		videoView.setOnCompletionListener(new OnCompletionListener() {  

			public void onCompletion(MediaPlayer mp) 
			{ 

				// After playback the view is hidden, the dialog closed and the player released.
				new MyToast("做得好!");
				videoView.setVisibility(View.GONE);  
				dialog2.dismiss();
				mp.release();
			}
		});

		if (!dialog2.isShowing())
		{
			dialog2.show();


		} else
		{
			View focusView = dialog2.getCurrentFocus();
		}
	}
	//---------------------------------------------------------------makecard-------------------------------------------------------------------------------------------

	private void showmyviewmakecard() {

		// A new dialog replaces the one built in setactivity_main on every call.
		dialogmakecard = new Dialog(context, R.style.dialog );
		try{


			dialogmakecard.setContentView(R.layout.mydialogmakecard);

			dialogmakecard.setCanceledOnTouchOutside(true);
			dialogmakecard.setCancelable(true);
			ib1 = (ImageButton) dialogmakecard.findViewById(R.id.ib1);

			ib1.setOnClickListener(new OnClickListener() {  
				public void onClick(View v)
				{ 
					SoundPlayer.playSound(R.raw.click);
					// Each of the six buttons records its card number and moves to the text step.
					intcard = 1 ;
					showmyviewwritetext(intcard)  ;  

				} 
			});

			ib2 = (ImageButton) dialogmakecard.findViewById(R.id.ib2);
			ib2.setOnClickListener(new OnClickListener() {  
				public void onClick(View v) 
				{ 
					SoundPlayer.playSound(R.raw.click);
					intcard = 2 ;
					showmyviewwritetext(intcard)  ;  
				} 
			});
			ib3 = (ImageButton) dialogmakecard.findViewById(R.id.ib3);
			ib3.setOnClickListener(new OnClickListener() {  
				public void onClick(View v) 
				{ 
					SoundPlayer.playSound(R.raw.click);
					intcard = 3 ;
					showmyviewwritetext(intcard)  ;  
				} 
			});
			ib4 = (ImageButton) dialogmakecard.findViewById(R.id.ib4);
			ib4.setOnClickListener(new OnClickListener() {  
				public void onClick(View v) 
				{ 
					SoundPlayer.playSound(R.raw.click);
					intcard = 4 ;
					showmyviewwritetext(intcard)  ;  
				} 
			});
			ib5 = (ImageButton) dialogmakecard.findViewById(R.id.ib5);
			ib5.setOnClickListener(new OnClickListener() {  
				public void onClick(View v) 
				{ 
					SoundPlayer.playSound(R.raw.click);
					intcard = 5 ;
					showmyviewwritetext(intcard)  ;  
				} 
			});
			ib6 = (ImageButton) dialogmakecard.findViewById(R.id.ib6);
			ib6.setOnClickListener(new OnClickListener() {  
				public void onClick(View v) 
				{ 
					SoundPlayer.playSound(R.raw.click);
					intcard = 6 ;
					showmyviewwritetext(intcard)  ;  
				} 
			});

		}catch (OutOfMemoryError e){ 

		}

		if (!dialogmakecard.isShowing())
		{
			dialogmakecard.show(); 

		} else
		{
			View focusView = dialogmakecard.getCurrentFocus();
		}
	}

	/**
	 * Appends a copy of placingItem at the end of the list, without the sort that saveDrawobject
	 * applies.
	 */
	private void setOnClickListenermakecard() {
		Drawobject drawobject = new Drawobject();
		drawobject.setallvalue(placingItem);

		DrawobjectArrayList.add(drawobject);

	}

	private void showmyviewwritetext(int intcard) {

		// The dialog is closed before its content is swapped, then shown again with the text
		// layout.
		dialogmakecard.dismiss();
		dialogmakecard.setContentView(R.layout.mydialogmakecardwritetext);

		if (!dialogmakecard.isShowing())
		{
			dialogmakecard.show(); 


		} else
		{
			View focusView = dialogmakecard.getCurrentFocus();
		}
		final LinearLayout linearlayoutcard = (LinearLayout) dialogmakecard.findViewById(R.id.linearlayoutcard); 
		final EditText editText = (EditText) dialogmakecard.findViewById(R.id.editText);

		// Card numbers outside 1..6 keep the layout's own background.
		switch(intcard){
		case 1:editText.setBackgroundResource(R.drawable.card_1);break;
		case 2:editText.setBackgroundResource(R.drawable.card_2);break;
		case 3:editText.setBackgroundResource(R.drawable.card_3);break;
		case 4:editText.setBackgroundResource(R.drawable.card_4);break;
		case 5:editText.setBackgroundResource(R.drawable.card_5);break;
		case 6:editText.setBackgroundResource(R.drawable.card_6);break;
		}

		editText.setTextSize(20); 
		editText.setTextColor(0xff00ff00); 

		Button butcomplete = (Button) dialogmakecard.findViewById(R.id.butcomplete);
		butcomplete.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				SoundPlayer.playSound(R.raw.click);

				// The text area's parent layout is rendered to a bitmap and saved under the
				// current counter, then the counter is advanced and stored even if the result is
				// null.
				cardfile = Tool.savebitmapfile(filenumber,Tool.loadBitmapFromView(linearlayoutcard));


				filenumber++;
				SharedPreferences.Editor editor = pref.edit(); 
				//存入需要保存的數據
				editor.putInt(Tool.FILENUMBER,filenumber);
				editor.commit();

				new MyToast("做得很好!已經把卡片存下來了");

				dialogmakecard.dismiss();
				if(cardfile != null ) {
					new MyToast("正在尋找line app...");
					// A saved card goes straight on to sendmycard, which may ask for the canvas to
					// be saved first.
					sendmycard();
				}else{
					new MyToast("請先存檔!或確定圖片在"+Environment.getExternalStorageDirectory()+" ?");
				}			
			} 
		});

		Button butrechoose = (Button) dialogmakecard.findViewById(R.id.butrechoose);
		butrechoose.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				SoundPlayer.playSound(R.raw.click);
				dialogmakecard.dismiss();
			} 
		});

		Button butcancle = (Button) dialogmakecard.findViewById(R.id.butcancle);
		butcancle.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				SoundPlayer.playSound(R.raw.click);
				dialogmakecard.dismiss();
			} 
		});

		// List order must match the switch below: position 0 is 20, 1 is 60, 2 is 30 and 3 is 10.
		final String[] spinnerlist = { "20","60","30","10" };
		ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, spinnerlist);
		Spinner spinner = (Spinner) dialogmakecard.findViewById(R.id.spinner);
		spinner.setAdapter(listAdapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			public void onItemSelected(
					AdapterView<?> arg0, View arg1,
					int position, long arg3) {// 字型選項事件
				switch(position){
				case 0:
					editText.setTextSize(20);
					break;
				case 1:
					editText.setTextSize(60);
					break;
				case 2:
					editText.setTextSize(30);
					break;
				case 3:
					editText.setTextSize(10);
					break;
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});



		// Spinner reports its first item once laid out, so color1 replaces the green set above and
		// the size goes back to 20.
		final String[] spinner2list = { "紅色","藍色","橘色","紫色" };
		ArrayAdapter<String> listAdapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, spinner2list);
		Spinner spinner2 = (Spinner) dialogmakecard.findViewById(R.id.spinner2);
		spinner2.setAdapter(listAdapter2);
		spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			public void onItemSelected(
					AdapterView<?> arg0, View arg1,
					int position, long arg3) {// 字型顏色事件
				switch(position){
				case 0:editText.setTextColor(getResources().getColor(R.color.color1));
				break;
				case 1:editText.setTextColor(getResources().getColor(R.color.color2));
				break;
				case 2:editText.setTextColor(getResources().getColor(R.color.color3));
				break;
				case 3:editText.setTextColor(getResources().getColor(R.color.color4));
				break;

				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		if (!dialogmakecard.isShowing())
		{
			dialogmakecard.show(); 
		} else
		{
			View focusView = dialogmakecard.getCurrentFocus();
		}

	}
	//--------------------------------------------------------------progressbar-------------------------------------------------------------------------------------------




	public class ProcessRunnable implements Runnable {
		/**
		 * Adds 1 every 50 ms and posts message 1 until the value reaches 100, then posts message
		 * 2; for example starting at 60 it takes 40 steps, about 2 s. Started at 0 or below, it
		 * ends at once.
		 */
		@Override
		public void run() {
			if(myProgress > 0) {
				while (myProgress < 100) {
					try {
						myProgress += 1;
						Message msg = new Message();
						msg.what = 1;
						myHandler.sendMessage(msg);
						Thread.sleep(50);
					} catch (Throwable t) {}
				}
				if(myProgress >= 100){
					Message msg = new Message();
					msg.what = 2;
					myHandler.sendMessage(msg);}
			}
		}
	}
	//---------------------------------------------------------------runnable-------------------------------------------------------------------------------------------


	public class HttploadRunnable implements Runnable {

		@Override
		public void run() {
			// An empty photo_URL would throw ArithmeticException here before any request.
			addp = 100/photo_URL.length+2;
			for (int i = 0; i < photo_URL.length; i++) {
				try {
					final int index = i;
					String urlstr = photo_URL[i];

					// Each URL gets its own client and request; only PNG and JPEG responses reach
					// onSuccess, and failed requests post nothing.
					AsyncHttpClient client = new AsyncHttpClient();
					String[] allowedTypes = new String[] {"image/png", "image/jpeg"};
					client.get(urlstr , new BinaryHttpResponseHandler(allowedTypes) {
						@Override
						public void onSuccess(byte[] fileData) {
							Bitmap m = Tool.Bytes2Bitmap(fileData);
							Bitmap newBitmap = m.copy(m.getConfig(), m.isMutable());
							Bitmaplist.add(newBitmap);
							Message msg = new Message();
							msg.what = 4;
							msg.arg1 = index;
							msg.obj = newBitmap;
							// Each arrival posts message 4 with its picture and photo_URL index so
							// the UI thread can bind it to the next button.
							myHandler.sendMessage(msg);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}



			}
		}
	}

	class MyToast {
		SuperActivityToast superActivityToast;    
		int myProgress1=0;
		/**
		 * Progress-bar toast that stays hidden until the first addprogress call shows it; it can
		 * be dismissed by touch.
		 */
		MyToast(){

			superActivityToast = new SuperActivityToast(GameActivity.this,
					SuperToast.Type.PROGRESS_HORIZONTAL);
			myProgress1 = 0;
			superActivityToast.setText("wait...");
			superActivityToast.setMaxProgress(100);
			superActivityToast.setProgress(myProgress1);
			superActivityToast.setTouchToDismiss(true);

		}
		/**
		 * Shows a two-second toast at once; the object itself holds no toast.
		 */
		MyToast(String message) {
			SuperToast.create(GameActivity.this, message, 2000, Style.getStyle(3, SuperToast.Animations.FLYIN)).show();
		}
		public void suprogress(int i) 
		{
		}
		/**
		 * Dismisses only on a call made after the count has passed 100. With five URLs, addp is 22
		 * and the count runs 1, 23, 45, 67, 89, 111, so only a sixth call would dismiss it.
		 */
		public void addprogress(int i) {
			if(myProgress1>100){
				if(superActivityToast.isShowing())
				superActivityToast.dismiss();
			}else{
				myProgress1 = myProgress1+i;
				superActivityToast.setProgress(myProgress1);
				if(!superActivityToast.isShowing())
					superActivityToast.show();
			}
		}
		public void dismiss() {
			if(superActivityToast.isShowing())
			superActivityToast.dismiss();
		}

		public void show(String message) {
			SuperToast.create(GameActivity.this, message, 2000, Style.getStyle(3, SuperToast.Animations.FLYIN)).show();
		}
	}
	//---------------------------------------------------------------class-------------------------------------------------------------------------------------------
	public class SurfaceViewCallback implements SurfaceHolder.Callback {
		DrawThread drawThread;
		int devicewidth=0;
		int deviceheight=0;
		Context context;
		SurfaceViewCallback(int devicewidth,int deviceheight,Context context){
			this.context = context;
			this.devicewidth = devicewidth;
			this.deviceheight = deviceheight;
		}
		/**
		 * A new DrawThread is started each time the surface is created, and the old one is told to
		 * stop when it is destroyed.
		 */
		public void surfaceCreated(SurfaceHolder holder) {
			drawThread = new DrawThread(devicewidth, deviceheight, context, surfaceHolder);
			drawThread.start();

		}
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {

		}

		public void surfaceDestroyed(SurfaceHolder holder) {
			// The loop checks flag once per frame, so the thread ends after finishing its current
			// frame.
			drawThread.flag = 0;
		}
	}
	//--------------------------------------------------------------DrawThread-------------------------------------------------------------------------------------------

	public class DrawThread extends Thread {
		/**
		 * Redraws the surface about every 100 ms: background, saved items, the item under the
		 * finger, cursor and tips, plus a save picture while issave is 1.
		 */
		private int DrawThreadsleepSpan = 300;
		private int DrawThreadsleepSpan2 = 100;
		int iscreateSurfaceView = 0;
		int devicewidth = 0;
		int deviceheight = 0;
		int size =0;
		Bitmap bitmapbackground;

		Context context;
		Paint mPaint;
		SurfaceHolder holder;
		int i;
		int flag = 1;
		Time time =  new Time("GMT+8");
		int nowseconds;
		DrawThread(int devicewidth,int deviceheight ,Context context ,SurfaceHolder holder) {

			this.context = context;
			this.holder = holder;
			this.devicewidth = devicewidth;
			this.deviceheight = deviceheight;

			// Replaces the activity's canvas field; run then overwrites it with each locked
			// surface canvas.
			canvas = new Canvas();


			mPaint = new Paint();
			mPaint.setColor(0xff000000); //black
		}

		public int gettime() { 
			return nowseconds;
		}
		public void savemypresent() {
			// The saved image holds only the background and saved items. The dragged item, cursor
			// and tips are left out. Its size is the display size read in setactivity_main.
			// Drawn into its own bitmap, which becomes vBitmap only once complete, so savecanvas
			// never writes a picture that is still being drawn.
			Bitmap picture = Bitmap.createBitmap(devicewidth, deviceheight, Bitmap.Config.ARGB_8888);
			Canvas vBitmapCanvas = new Canvas(picture);
			vBitmapCanvas.drawBitmap(bitmapbackground,0,0, null); //draw the background

			size = DrawobjectArrayList.size();
			for( i = 0 ; i < size ; i++ ){
				Drawobject Drawobjecttmp = DrawobjectArrayList.get(i);
				if(Drawobjecttmp!=null)
					Drawobjecttmp.drawme(vBitmapCanvas);
			}

			vBitmapCanvas.save(Canvas.MATRIX_SAVE_FLAG |  
					Canvas.CLIP_SAVE_FLAG |  
					Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |  
					Canvas.FULL_COLOR_LAYER_SAVE_FLAG |  
					Canvas.CLIP_TO_LAYER_SAVE_FLAG); 
			vBitmapCanvas.restore(); 
			vBitmap = picture;
			issaveready = 1;
		}


		public void dragmyphoto() {
			if(pointerCount<2){
				// The item is centred vertically on the finger and placed 200 px left of centre; a
				// 200x100 picture at (653, 358) is drawn from (353, 308).
				passx = mPosX-placingItem.photo.getWidth()/2-200;
				passy = mPosY-placingItem.photo.getHeight()/2;
				placingItem.x = passx;
				placingItem.y = passy;
			}

			Tool.drawmybitmap(canvas, placingItem.photo,passx,passy);
			// State 3 is consumed here, so each lift posts message 3 only once.
			if(nowMotionEvent == 3){
				nowMotionEvent = 0;


				Message msg = new Message();
				msg.what = 3;
				myHandler.sendMessage(msg);
			}
		}
		@Override
		public void run() {
			// The background is decoded and scaled to the display size once per thread.
			bitmapbackground =Tool.resizephoto(BitmapFactory.decodeResource(context.getResources(), R.drawable.background),devicewidth,deviceheight);


			while (flag == 1) {
				try {
					time.setToNow();
					// Seconds since midnight in that zone; 01:02:03 gives 3723.
					nowseconds=time.hour*60*60+time.minute*60+time.second ;
					canvas=holder.lockCanvas(null);

					synchronized(holder){
						try{

							if(canvas!=null){

								canvas.drawBitmap(bitmapbackground,0,0, null); 

								try{
									size = DrawobjectArrayList.size();
									for( i = 0 ; i < size ; i++ ){
										Drawobject Drawobjecttmp = DrawobjectArrayList.get(i);
										if(Drawobjecttmp!=null)
											Drawobjecttmp.drawme(canvas);
									}



								}catch (ConcurrentModificationException | IndexOutOfBoundsException e)
								{
									e.printStackTrace();
								}

								// The item follows the finger only while islocation is 0 and a
								// picture is set.
								if(islocation == 0 ){
									if(placingItem.photo != null){ 
										dragmyphoto();
									}
								}

								mouse.drawmouse(context, canvas);
								size = DrawtipsArrayList.size();
								for( i = 0 ; i < size ; i++ ){
									Drawobject Drawtips = DrawtipsArrayList.get(i);
									if(Drawtips!=null)
										Drawtips.drawme(canvas);
								}


								if(issave == 1){
									savemypresent(); 
								}
							}
						}catch (NullPointerException | IndexOutOfBoundsException e)
						{
							e.printStackTrace();
						}

					}
				}finally{
					// The canvas is posted back only if it was locked; lockCanvas returns null
					// when the surface is not ready.
					if(canvas!=null){
						holder.unlockCanvasAndPost(canvas);
					}
				}

				try {
					Thread.sleep(DrawThreadsleepSpan2);//the object&mouse move around span 

				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	//---------------------------------------------------------------handler-------------------------------------------------------------------------------------------
	Handler myHandler = new Handler() {
		// Runs on the UI thread: 1 updates the bar, 3 opens the confirm panel, 4 binds a
		// downloaded picture, and 2 does nothing.
		public void handleMessage(Message msg) {


			if(msg.what == 3 )
			{
				showmyviewYON();
				System.gc();
			}
			if(msg.what == 1){
				progressBar.setProgress(myProgress);
			} 

			if(msg.what == 2){
			}
			if(msg.what == 4){
				// Arrivals are ignored while the chooser dialog is closed. countib pairs the n-th
				// arrival with the n-th button; its photo_SIZE row is that of its photo_URL index.
				// An arrival with no button yet ends in the IndexOutOfBoundsException catch.
				if(dialog.isShowing()){
				int s = Bitmaplist.size();
				if(s>0){
					try{
						ImageButton ib = ImageButtonlist.get(countib);				
						Bitmap m =	(Bitmap) msg.obj;
						ib.setImageBitmap(m);
						ib.setOnClickListener(getOnClickListenerfunction(msg.arg1,m));
						countib++;
						toast.addprogress(addp);
					}catch(IndexOutOfBoundsException e){ System.out.println("Wrong index number, please enter correct number. "+e);}
				}
				}
			}
		}
	};



}
