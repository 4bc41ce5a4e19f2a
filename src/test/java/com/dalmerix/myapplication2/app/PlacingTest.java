/*
 * Tests placing items on the main screen: picking an item from a step's chooser, dragging it with
 * touches while the draw thread runs, then confirming, cancelling, redoing or rescaling it in the
 * confirm dialog. Every test starts from the main screen. Only the tests that need frames call
 * startDrawing; the others send the release message themselves through release().
 */
package com.dalmerix.myapplication2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;

public class PlacingTest extends GameTest {

	@Before
	public void toMainScreen() {
		startGame();
	}

	@Test
	public void pickDragAndAddTheBear() throws Exception {
		startDrawing();
		pick(R.id.ib2, R.id.body_bear);
		assertFalse(activity.dialog.isShowing());
		touch(MotionEvent.ACTION_DOWN, 700, 400);
		touch(MotionEvent.ACTION_MOVE, 800, 450);
		frames();
		// The stored position is the touch point less fixed offsets: x = 800 - 165 - 200 = 435 and
		// y = 450 - 175 = 275; 165 and 175 match half of the bear's 330 by 350 photo.
		assertEquals(800 - 165 - 200, activity.passx);
		assertEquals(450 - 175, activity.passy);
		// The release point becomes the final position, and the following frames let the draw
		// thread post the confirm dialog.
		touch(MotionEvent.ACTION_UP, 900, 500);
		frames();
		assertTrue(activity.dialog2.isShowing());
		assertEquals(900 - 165 - 200, activity.passx);

		activity.dialog2.findViewById(R.id.ivyon).performClick();
		assertEquals(1, activity.DrawobjectArrayList.size());
		Drawobject bear = activity.DrawobjectArrayList.get(0);
		// type is the number of the step whose button was used: ib2 gives 2, and ib7 gives 7
		// below.
		assertEquals(2, bear.type);
		assertEquals(900 - 165 - 200, bear.x);
		assertEquals(500 - 175, bear.y);
		assertEquals(330, bear.photo.getWidth());
		assertNull(activity.placingItem.photo);
	}

	@Test
	public void eachStepSizesItsItem() throws Exception {
		// Each row is step button, item id, expected width, expected height; item ids such as ib2
		// or ib0 recur because each findViewById searches only the open chooser dialog.
		int[][] picks = {
				{R.id.ib1, R.id.ib2, 840, 350}, {R.id.ib2, R.id.body_3, 330, 350}, {R.id.ib3, R.id.ib1, 60, 30},
				{R.id.ib4, R.id.buttons_2, 60, 60}, {R.id.ib5, R.id.ib8, 150, 150}, {R.id.ib6, R.id.ib0, 1000, 500},
				{R.id.ib7, R.id.ribbon_5, 1000, 500}};
		for (int[] p : picks) {
			pick(p[0], p[1]);
			assertEquals(p[2], activity.placingItem.photo.getWidth());
			assertEquals(p[3], activity.placingItem.photo.getHeight());
		}
		assertTrue(toasts().contains("請為黑糖貓選個鈕釦吧!"));
	}

	@Test
	public void addedItemsStaySortedByStep() {
		// Added in step order 7, 2, 7, yet the list is kept ordered by type, so the step-2 body
		// comes first and a step-7 ribbon comes last.
		add(R.id.ib7, R.id.ribbon_1);
		add(R.id.ib2, R.id.body_2);
		add(R.id.ib7, R.id.ribbon_2);
		assertEquals(2, activity.DrawobjectArrayList.get(0).type);
		assertEquals(7, activity.DrawobjectArrayList.get(2).type);
		assertEquals(1000, activity.DrawobjectArrayList.get(2).photo.getWidth());
	}

	@Test
	public void cancelDropsTheItemAndRedoClearsThePicture() {
		add(R.id.ib2, R.id.body_2);
		pick(R.id.ib4, R.id.buttons_1);
		// Cancel drops only the pending buttons item; the body added earlier stays,
		// placingItem.photo is cleared and islocation is 1 again.
		release().findViewById(R.id.butcancle).performClick();
		assertEquals(1, activity.DrawobjectArrayList.size());
		assertNull(activity.placingItem.photo);
		assertEquals(1, activity.islocation);

		pick(R.id.ib4, R.id.buttons_1);
		release().findViewById(R.id.butredo).performClick();
		assertTrue(activity.DrawobjectArrayList.isEmpty());
		assertFalse(activity.dialog2.isShowing());
	}

	@Test
	public void seekBarRescalesAndOriginalSizeRestores() {
		pick(R.id.ib2, R.id.body_bear);
		touch(MotionEvent.ACTION_DOWN, 700, 400);
		Dialog confirm = release();
		SeekBar seekBar = (SeekBar) confirm.findViewById(R.id.seekBar);
		seekBar.setProgress(50);
		assertEquals(480, activity.placingItem.photo.getWidth());
		assertEquals(510, activity.placingItem.photo.getHeight());
		// Puts back the unscaled photo so that the next progress scales from it rather than from
		// the 480 by 510 result.
		activity.placingItem.photo = activity.originalPhoto;
		seekBar.setProgress(100);
		assertEquals(1100, activity.placingItem.photo.getWidth());
		// Reaching 100 makes the activity set the bar back to 0.
		assertEquals(0, seekBar.getProgress());

		confirm.findViewById(R.id.butorisize).performClick();
		assertEquals(330, activity.placingItem.photo.getWidth());
		assertEquals(350, activity.placingItem.photo.getHeight());
		confirm.findViewById(R.id.butmoveagin).performClick();
		assertFalse(confirm.isShowing());
		assertEquals(330, activity.placingItem.photo.getWidth());

		// This item keeps its 840 by 350 aspect ratio when rescaled: 1020 / 840 = 425 / 350.
		pick(R.id.ib1, R.id.ib2);
		touch(MotionEvent.ACTION_DOWN, 700, 400);
		((SeekBar) release().findViewById(R.id.seekBar)).setProgress(100);
		assertEquals(1020, activity.placingItem.photo.getWidth());
		assertEquals(425, activity.placingItem.photo.getHeight());
	}

	@Test
	public void drawingOutlivesAClearedPictureAndEndsWithTheSurface() throws Exception {
		startDrawing();
		// drawme clears the very list being drawn, so the draw loop meets the change mid-frame; a
		// second entry makes sure one element is still to come when that happens.
		Drawobject redoWhileDrawn = new Drawobject() {
			@Override
			public void drawme(Canvas canvas) {
				activity.DrawobjectArrayList.clear();
			}
		};
		activity.DrawobjectArrayList.add(redoWhileDrawn);
		activity.DrawobjectArrayList.add(redoWhileDrawn);
		frames();
		assertTrue(drawThread.isAlive());

		callback.surfaceDestroyed(activity.surfaceHolder);
		// surfaceDestroyed must end the thread within the one-second join.
		drawThread.join(1000);
		assertFalse(drawThread.isAlive());
	}

	@Test
	public void thePictureHoldsSixteenItemsAtMost() throws Exception {
		// Fifteen plain items plus one add reach 16; the next add is refused with a toast and the
		// count stays 16.
		for (int i = 0; i < 15; i++) activity.DrawobjectArrayList.add(new Drawobject());
		add(R.id.ib4, R.id.buttons_1);
		assertEquals(16, activity.DrawobjectArrayList.size());
		add(R.id.ib4, R.id.buttons_1);
		assertEquals(16, activity.DrawobjectArrayList.size());
		assertTrue(toasts().contains("太多了 存不下了! 請全部清除"));
	}
}
