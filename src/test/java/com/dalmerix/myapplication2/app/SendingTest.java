/*
 * Tests saving, card making, sharing and sending from the main screen while the draw thread
 * renders into a bitmap, and also covers the options menu, the back key and music pausing. Native
 * graphics mode makes the saved files real encoded images, so their pixels can be checked. Files
 * are written under Robolectric's external storage directory and named from the file number kept
 * in shared preferences.
 */
package com.dalmerix.myapplication2.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendingTest extends GameTest {
	/**
	 * The first four bytes of the PNG signature; saved files must start with them even though they
	 * are named .JPEG.
	 */
	static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};

	@Before
	public void toMainScreen() {
		startGame();
		startDrawing();
	}

	static File external(String name) {
		return new File(Environment.getExternalStorageDirectory(), name);
	}

	/** Decodes a saved file, after checking that it holds a PNG whatever its name says. */
	static Bitmap png(File file) throws Exception {
		byte[] data = Files.readAllBytes(file.toPath());
		assertArrayEquals(PNG, Arrays.copyOf(data, 4));
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	int storedFileNumber() {
		// Gives -1 if nothing has been stored under Tool.FILENUMBER.
		return activity.getSharedPreferences(Tool.SETTING, 0).getInt(Tool.FILENUMBER, -1);
	}

	Intent sharedByChooser() {
		// getNextStartedActivity removes the intent it returns; the shared intent sits inside the
		// chooser as EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void saveWritesThePictureThenPlaysTheMovie() throws Exception {
		add(R.id.ib2, R.id.body_bear);
		Drawobject bear = activity.DrawobjectArrayList.get(0);

		File saved = external("0.JPEG");
		// Stale bytes already at the target path; png() fails unless the save overwrote them.
		Files.write(saved.toPath(), new byte[] {1, 2, 3});
		activity.findViewById(R.id.butsave).performClick();
		assertEquals(saved, activity.canvasfile);
		Bitmap picture = png(saved);
		// A pixel just inside the bear's corner shows the drawn picture was saved, not a blank
		// canvas.
		assertEquals(0xFF795548, picture.getPixel(bear.x + 5, bear.y + 5));
		// The first save uses number 0 and then stores 1, both in the activity and in the
		// preferences.
		assertEquals(1, activity.filenumber);
		assertEquals(1, storedFileNumber());

		assertTrue(activity.dialog2.isShowing());
		// Saving then opens dialog2 to play the mtv movie; ending it closes the dialog and queues
		// the praise toast.
		assertTrue(video(activity.videoView).getVideoURIString().endsWith("/" + R.raw.mtv));
		endVideo(activity.videoView);
		assertFalse(activity.dialog2.isShowing());
		assertTrue(toasts().contains("做得好!"));
	}

	@Test
	public void aSaveThatCannotBeWrittenOrRenderedGivesUp() throws Exception {
		// A directory named 0.JPEG cannot be opened as a file, so the save fails, canvasfile stays
		// null and issave stays 0.
		external("0.JPEG").mkdirs();
		activity.findViewById(R.id.butsave).performClick();
		assertNull(activity.canvasfile);
		assertEquals(0, activity.issave);

		// With the draw thread stopped, no frame is rendered for the save, so the click below
		// blocks until the helper thread resets issave after about ten seconds.
		drawThread.flag = 0;
		drawThread.join();
		GameActivity waiting = activity;
		new Thread(() -> { // ends a wait that would never end; the save then fails
			try { Thread.sleep(10000); } catch (InterruptedException e) { }
			waiting.issave = 0;
		}).start();
		activity.findViewById(R.id.butsave).performClick();
		assertNull(activity.canvasfile);
		assertEquals(0, activity.issave);
	}

	@Test
	public void shareNeedsASavedPicture() throws Exception {
		// With no saved picture, share starts no activity and only queues a toast.
		activity.findViewById(R.id.butshare).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(toasts().contains("你還沒存檔阿!"));

		// Saving from the menu creates the file; sharing from the menu then wraps an ACTION_SEND
		// with that file in a chooser.
		shadowOf(activity).clickMenuItem(R.id.opt11);
		assertTrue(activity.canvasfile.exists());
		shadowOf(activity).clickMenuItem(R.id.opt12);
		Intent send = sharedByChooser();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(activity.canvasfile), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void cardIsSavedThenTheMissingPictureAndNoLineLeadToSharing() throws Exception {
		activity.findViewById(R.id.ib8).performClick();
		activity.dialogmakecard.findViewById(R.id.ib3).performClick();
		EditText text = (EditText) activity.dialogmakecard.findViewById(R.id.editText);
		text.setText("Happy");
		((Spinner) activity.dialogmakecard.findViewById(R.id.spinner)).setSelection(1);
		((Spinner) activity.dialogmakecard.findViewById(R.id.spinner2)).setSelection(3);
		// The spinner selections take effect only when idle runs their listeners; positions 1 and
		// 3 give the size and colour checked below.
		idle();
		assertEquals(60f, text.getTextSize(), 0.1f);
		assertEquals(0xFF800080, text.getCurrentTextColor());

		// Stale bytes that the card's PNG must replace.
		Files.write(external("0card.JPEG").toPath(), new byte[] {1, 2, 3});
		activity.dialogmakecard.findViewById(R.id.butcomplete).performClick();
		assertEquals(external("0card.JPEG"), activity.cardfile);
		Bitmap card = png(activity.cardfile);
		assertEquals(400, card.getWidth());
		assertEquals(0xFFE1BEE7, card.getPixel(2, 2));

		// The card took number 0 and the picture number 1, so the stored number ends at 2.
		assertEquals(external("1.JPEG"), activity.canvasfile);
		assertEquals(2, storedFileNumber());
		// With no line package installed, a toast says so and the picture is offered through a
		// chooser instead.
		assertTrue(toasts().contains("真可惜 你沒有安裝line app!"));
		assertEquals(Uri.fromFile(activity.canvasfile), sharedByChooser().getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void sendGoesToLineWithBothFilesOrAsksForTheCard() throws Exception {
		// Installing a package under Tool.LINE_PACKAGE_NAME in the shadow package manager is what
		// makes the activity treat the app as installed.
		PackageInfo line = new PackageInfo();
		line.packageName = Tool.LINE_PACKAGE_NAME;
		line.applicationInfo = new android.content.pm.ApplicationInfo();
		line.applicationInfo.packageName = Tool.LINE_PACKAGE_NAME;
		shadowOf(activity.getPackageManager()).installPackage(line);
		activity.canvasfile = external("0.JPEG");
		activity.cardfile = external("1card.JPEG");

		activity.findViewById(R.id.ib9).performClick();
		Intent send = shadowOf(activity).getNextStartedActivity();
		// Both files go in one ACTION_SEND_MULTIPLE aimed at Tool.LINE_CLASS_NAME, picture first,
		// then card.
		assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
		assertEquals(Tool.LINE_CLASS_NAME, send.getComponent().getClassName());
		assertEquals(Arrays.asList(Uri.fromFile(activity.canvasfile), Uri.fromFile(activity.cardfile)),
				send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

		// Without a card, send starts nothing, queues a toast and opens the card dialog.
		activity.cardfile = null;
		activity.findViewById(R.id.ib9).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(toasts().contains("你還沒做卡片!"));
		assertTrue(activity.dialogmakecard.isShowing());
	}

	@Test
	public void menuListsTheItemsBackIsSwallowedPausePausesTheMusic() throws Exception {
		add(R.id.ib2, R.id.body_bear);
		shadowOf(activity).clickMenuItem(R.id.opt1);
		// With just the bear added in step 2, the listing reads 1, then index 0 with type 2.
		assertEquals("1index:0type:2,", ShadowToast.getTextOfLatestToast());

		// onKeyDown returns true for back and the activity does not finish.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.isFinishing());
		controller.pause();
		assertFalse(music().isPlaying());
		controller.resume();
		assertTrue(music().isPlaying());
		((ShadowMediaPlayer) Shadow.extract(music())).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		SoundPlayer.setMusicSt(false);
		assertFalse(music().isPlaying());
		SoundPlayer.setMusicSt(true);
		assertTrue(music().isPlaying());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
	}
}
