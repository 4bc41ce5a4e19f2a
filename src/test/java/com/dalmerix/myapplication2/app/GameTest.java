/*
 * Shared Robolectric base for the game tests. Before each test it registers fake media for the raw
 * sounds and movies, then runs GameActivity through its whole start-up lifecycle. Subclasses then
 * drive the activity with these helpers: startGame ends the intro movie, presses start and taps
 * through the overlays; startDrawing points the draw thread at an in-memory bitmap; pick, add and
 * release go through a step's chooser and the confirm dialog. The music player and the SuperToast
 * queue are private, so music() and toasts() read them by reflection. The tests call startGame
 * before pick, add or startDrawing, so those helpers only ever run on the main screen.
 */
package com.dalmerix.myapplication2.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.johnpersano.supertoasts.SuperToast;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

/** Launches GameActivity as the launcher does and walks it to the screens the tests need. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public abstract class GameTest {
	ActivityController<GameActivity> controller;
	GameActivity activity;
	/**
	 * Set only by startDrawing; it stays null in tests that never draw, and stopDrawing skips a
	 * null drawThread.
	 */
	Bitmap screen;
	GameActivity.DrawThread drawThread;
	GameActivity.SurfaceViewCallback callback;

	@Before
	public void launch() {
		// Robolectric's media player cannot prepare a data source it has no info for, so each raw
		// resource used as music or movie is registered under its android.resource URI as 1000 ms
		// long with no preparation delay.
		for (int id : new int[] {R.raw.startmovie, R.raw.mtv, R.raw.backgroundmusic, R.raw.backgroundmusic2}) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.dalmerix.myapplication2.app/" + id),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		// The SuperToast manager is a static singleton that outlives a test, so its queue is
		// cleared here; otherwise toasts() would also report texts left over from an earlier test.
		SuperToast.cancelAllSuperToasts();
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void stopDrawing() {
		// The draw thread runs on its own; setting flag to 0 is what the tests use to end it, so
		// it does not keep drawing into the next test.
		if (drawThread != null) drawThread.flag = 0;
	}

	static MediaPlayer music() throws Exception {
		// SoundPlayer keeps the player in a static field, so the reflective read passes null as
		// the instance.
		java.lang.reflect.Field music = SoundPlayer.class.getDeclaredField("music");
		music.setAccessible(true);
		return (MediaPlayer) music.get(null);
	}

	static ShadowVideoView video(View videoView) {
		return Shadow.extract(videoView);
	}

	/** The host says the movie of this video view has ended. */
	static void endVideo(View videoView) {
		// Robolectric never plays a movie to its end, so the completion listener the activity
		// registered is called directly with a throwaway player.
		video(videoView).getOnCompletionListener().onCompletion(new MediaPlayer());
	}

	void idle() {
		// Runs whatever was posted to the main looper, such as handler messages from the draw
		// thread or from dialog clicks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Intro movie, start menu, main screen, then the three intro overlays tapped through. */
	void startGame() {
		endVideo(activity.findViewById(R.id.view));
		activity.findViewById(R.id.butstartgame).performClick();
		for (int i = 0; i < 3; i++) {
			// Each overlay is the newest dialog at that moment; idle runs what the tap posted
			// before the next overlay is looked up.
			latestDialog().findViewById(R.id.overlayLayout).performClick();
			idle();
		}
	}

	/** The display surface is a device: DrawThread draws into screen instead. */
	void startDrawing() {
		// The bitmap has the activity's device size, so the touch coordinates the tests send match
		// the pixels drawn.
		screen = Bitmap.createBitmap(activity.devicewidth, activity.deviceheight, Bitmap.Config.ARGB_8888);
		// Every lockCanvas hands out a canvas on screen, so each frame lands in a bitmap the tests
		// can read back.
		ShadowSurfaceView.FakeSurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas(Rect dirty) {
				return new Canvas(screen);
			}
		};
		ShadowSurfaceView.FakeSurfaceHolder registered =
				((ShadowSurfaceView) Shadow.extract(activity.surfaceView)).getFakeSurfaceHolder();
		// The activity registered its callback on the view's own fake holder; the first registered
		// callback is taken, and the cast fails if it is not a SurfaceViewCallback.
		callback = (GameActivity.SurfaceViewCallback) registered.getCallbacks().iterator().next();
		// The holder is swapped before surfaceCreated, because the draw thread read back on the
		// next line is only there once surfaceCreated has run, and it should lock the
		// bitmap-backed holder.
		activity.surfaceHolder = holder;
		callback.surfaceCreated(holder);
		drawThread = callback.drawThread;
	}

	/** Lets DrawThread draw a few frames, then runs what it posted to the UI thread. */
	void frames() throws InterruptedException {
		// The sleep gives the draw thread time for several frames; idle then delivers the messages
		// it posted, such as the confirm dialog after a release.
		Thread.sleep(400);
		idle();
	}

	void touch(int action, int x, int y) {
		// Down time, event time and meta state are all 0; the event goes straight to the
		// activity's onTouchEvent, skipping view dispatch.
		activity.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Opens a step's chooser with its button on the main screen and picks one item in it. */
	void pick(int stepButton, int item) {
		activity.findViewById(stepButton).performClick();
		activity.dialog.findViewById(item).performClick();
	}

	/** Picks an item, releases it and adds it to the picture in the confirm dialog. */
	void add(int stepButton, int item) {
		pick(stepButton, item);
		release().findViewById(R.id.ivyon).performClick();
	}

	/** What DrawThread posts on a release: the confirm dialog opens. */
	Dialog release() {
		// Lets tests reach the confirm dialog without a running draw thread; dialog2 is read only
		// after idle has handled the message.
		activity.myHandler.sendEmptyMessage(3);
		idle();
		return activity.dialog2;
	}

	/** The texts of the SuperToasts shown and queued since launch. */
	@SuppressWarnings("unchecked")
	static String toasts() throws Exception {
		// The manager class is not public API, so it is loaded by name and its static getInstance
		// and private mQueue are opened by reflection.
		Class<?> manager = Class.forName("com.github.johnpersano.supertoasts.ManagerSuperToast");
		java.lang.reflect.Method instance = manager.getDeclaredMethod("getInstance");
		java.lang.reflect.Field queue = manager.getDeclaredField("mQueue");
		instance.setAccessible(true);
		queue.setAccessible(true);
		String texts = "";
		// Every text ends in a newline, and an empty queue gives an empty string, so contains()
		// checks for a text anywhere in the queue.
		for (SuperToast toast : (Iterable<SuperToast>) queue.get(instance.invoke(null))) texts += toast.getText() + "\n";
		return texts;
	}

	/** What a view shows, one line per view with an id or a word. */
	static String describe(View v) {
		StringBuilder s = new StringBuilder();
		// getResourceEntryName throws for an id that is not a resource, so only views with ids set
		// from resources are described.
		if (v.getId() != View.NO_ID) s.append(v.getResources().getResourceEntryName(v.getId())).append(' ');
		if (v instanceof TextView) s.append('"').append(((TextView) v).getText()).append("\" ");
		// A view with neither id nor text gets no line, but its children are still walked, so
		// unnamed layouts drop out of the printed tree.
		String line = s.length() > 0 ? v.getClass().getSimpleName() + " " + s + "\n" : "";
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) line += describe(((ViewGroup) v).getChildAt(i));
		}
		return line;
	}
}
