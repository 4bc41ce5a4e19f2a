package com.dalmerix.myapplication2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageButton;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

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
		for (int i = 0; i < 9; i++) {
			assertSame(activity.Bitmaplist.get(i),
					((BitmapDrawable) activity.ImageButtonlist.get(i).getDrawable()).getBitmap());
		}
		assertEquals(1 + 8 * 13, activity.toast.myProgress1);
		assertFalse(activity.toast.superActivityToast.isShowing());

		ImageButton third = activity.ImageButtonlist.get(2);
		third.performClick();
		assertEquals(Tool.CASE_SIZE[2][0], activity.myuseingbitmap.photo.getWidth());
		assertEquals(Tool.CASE_SIZE[2][1], activity.myuseingbitmap.photo.getHeight());
		assertTrue(activity.ImageButtonlist.isEmpty());
	}

	@Test
	public void aMissingPictureLeavesTheRestBound() throws Exception {
		Path root = folder.getRoot().toPath();
		for (int i = 1; i < Tool.CASE_URL.length; i++) {
			String name = Tool.CASE_URL[i].substring(Tool.CASE_URL[i].lastIndexOf('/') + 1);
			Files.copy(Paths.get("stubs", name), root.resolve(name));
		}
		host = ImageHost.start(root);
		openStepZero(8);
		Thread.sleep(300);
		idle();
		assertEquals(8, activity.countib);
		assertEquals(8, activity.Bitmaplist.size());
	}

	@Test
	public void getDataDecodesThePhotoHostsPicture() throws Exception {
		host = ImageHost.start(Paths.get("stubs"));
		Bitmap picture = Tool.getData();
		assertNotNull(picture);
		assertEquals(200, picture.getWidth());
		assertEquals(100, picture.getHeight());
	}
}
