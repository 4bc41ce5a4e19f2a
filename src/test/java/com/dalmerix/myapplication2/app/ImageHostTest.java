/*
 * Checks the step-0 chooser and Tool.getData against the local image host, which is started either
 * on the stubs folder or on a copy of it with one picture left out. The chooser's strip fills
 * asynchronously, so openStepZero polls countib before any assertion. stopHost stops the host
 * after every test.
 */
package com.dalmerix.myapplication2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageButton;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.ImageHost;

public class ImageHostTest extends GameTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	HttpServer host;

	@After
	public void stopHost() {
		host.stop(0);
	}

	/** Opens step 0's chooser and waits until the strip has bound the pictures that arrive. */
	void openStepZero(int pictures) throws Exception {
		startGame();
		activity.findViewById(R.id.ib0).performClick();
		// Up to 100 polls of 50 ms, about five seconds, each idling so the posted bindings run,
		// until countib reaches the expected count.
		for (int i = 0; i < 100 && activity.countib < pictures; i++) {
			Thread.sleep(50);
			idle();
		}
		assertTrue(activity.dialog.isShowing());
		assertEquals(pictures, activity.countib);
	}

	@Test
	public void stepZeroFillsItsStripFromTheImageHost() throws Exception {
		host = ImageHost.start(Paths.get("stubs"));
		openStepZero(9);
		assertEquals(9, activity.ImageButtonlist.size());
		Set<Bitmap> shown = new HashSet<>();
		for (ImageButton button : activity.ImageButtonlist) shown.add(((BitmapDrawable) button.getDrawable()).getBitmap());
		assertEquals(new HashSet<>(activity.Bitmaplist), shown);
		// Once all nine pictures are bound, the progress toast stops at 1 + 8 * 13 = 105 and is
		// hidden.
		assertEquals(1 + 8 * 13, activity.toast.myProgress1);
		assertFalse(activity.toast.superActivityToast.isShowing());

		ImageButton third = activity.ImageButtonlist.get(2);
		third.performClick();
		// A chosen picture is scaled to width 1000 and five times its thumbnail height, so a
		// thumbnail 100 high becomes a photo 500 high; choosing also empties the strip.
		assertEquals(1000, activity.placingItem.photo.getWidth());
		assertEquals(5 * ((BitmapDrawable) third.getDrawable()).getBitmap().getHeight(),
				activity.placingItem.photo.getHeight());
		assertTrue(activity.ImageButtonlist.isEmpty());
	}

	@Test
	public void aMissingPictureLeavesTheRestBound() throws Exception {
		Path root = folder.getRoot().toPath();
		// Index 0 of Tool.CASE_URL is never copied, so the host answers 404 for it and at most
		// eight pictures can arrive.
		for (int i = 1; i < Tool.CASE_URL.length; i++) {
			String name = Tool.CASE_URL[i].substring(Tool.CASE_URL[i].lastIndexOf('/') + 1);
			Files.copy(Paths.get("stubs", name), root.resolve(name));
		}
		host = ImageHost.start(root);
		openStepZero(8);
		// Waits a further 300 ms so that a late binding would still show up in the counts checked
		// next.
		Thread.sleep(300);
		idle();
		assertEquals(8, activity.countib);
		assertEquals(8, activity.Bitmaplist.size());
		// Pictures 100 high are the 1000x500 rows of Tool.CASE_SIZE, 140 high the 1000x700 ones.
		for (ImageButton button : new ArrayList<>(activity.ImageButtonlist.subList(0, 8))) {
			button.performClick();
			assertEquals(5 * ((BitmapDrawable) button.getDrawable()).getBitmap().getHeight(),
					activity.placingItem.photo.getHeight());
		}
	}

	@Test
	public void getDataDecodesThePhotoHostsPicture() throws Exception {
		host = ImageHost.start(Paths.get("stubs"));
		// Runs the fetch on the test thread against the host started on the stubs folder, whose
		// photo decodes to 200 by 100.
		Bitmap picture = Tool.getData();
		assertNotNull(picture);
		assertEquals(200, picture.getWidth());
		assertEquals(100, picture.getHeight());
	}
}
