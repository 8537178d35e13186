/*
 * Checks that leaving the activity stops the title music, returning restarts it, and the title
 * still answers taps afterwards.
 */
package com.zenvoria.intospace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
	@Test
	public void leavingPausesShowingSceneMusicAndReturningResumesIt() {
		Phone phone = new Phone();
		phone.toTitle();
		// Pausing the activity controller is the app leaving the foreground.
		phone.controller.pause();
		assertFalse(GameManage.gameAudio.get("titleMusic").isPlaying());
		phone.frames(1);
		phone.controller.resume();
		assertTrue(GameManage.gameAudio.get("titleMusic").isPlaying());
		phone.frames(0.5);
		assertEquals(Arrays.asList("title"), phone.showing());
		// The tap at 70,480 opens help, which shows that touches still reach the title.
		phone.tap(70, 480);
		assertEquals(Arrays.asList("help"), phone.showing());
	}
}
