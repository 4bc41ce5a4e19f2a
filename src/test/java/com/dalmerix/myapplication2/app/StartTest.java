/*
 * Walks the launch path and checks each stage: the intro movie, the flipping start menu, then the
 * main screen with its progress bar, surface and music. Touches are accepted only after the three
 * overlays are tapped, and the test ends by printing the main screen's view tree.
 */
package com.dalmerix.myapplication2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ViewFlipper;

import org.junit.Test;

public class StartTest extends GameTest {

	@Test
	public void introMovieThenStartMenuThenMainScreen() throws Exception {
		assertNotNull(activity.findViewById(R.id.view));
		assertNull(activity.findViewById(R.id.viewFlipper));
		endVideo(activity.findViewById(R.id.view));
		assertTrue(((ViewFlipper) activity.findViewById(R.id.viewFlipper)).isFlipping());
		// Saving from the menu before the game screen exists leaves canvasfile null.
		shadowOf(activity).clickMenuItem(R.id.opt11);
		assertNull(activity.canvasfile);
		activity.findViewById(R.id.button).performClick();
		assertNotNull(activity.button.getAnimation());

		activity.findViewById(R.id.butstartgame).performClick();
		assertNotNull(activity.findViewById(R.id.progressBar));
		assertNotNull(activity.findViewById(R.id.surfaceView));
		assertTrue(music().isPlaying());

		for (int i = 0; i < 3; i++) {
			// The flag stays 0 through all three overlays, unlike in startGame, which idles
			// between taps, and becomes 1 only after the last one.
			assertEquals(0, activity.onTouchEventflag);
			latestDialog().findViewById(R.id.overlayLayout).performClick();
		}
		assertEquals(1, activity.onTouchEventflag);
		System.out.println("Main screen:\n" + describe(activity.findViewById(android.R.id.content)));
	}
}
