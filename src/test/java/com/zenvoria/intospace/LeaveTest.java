package com.zenvoria.intospace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvoria.intospace.activity.GameActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
	@Test
	public void leavingPausesShowingSceneMusicAndReturningResumesIt() throws InterruptedException {
		Phone phone = new Phone();
		phone.toTitle();
		phone.controller.pause();
		assertFalse(GameManage.gameAudio.get("titleMusic").isPlaying());
		// a paused surface draws no frames
		Thread.sleep(1000);
		phone.controller.resume();
		assertTrue(GameManage.gameAudio.get("titleMusic").isPlaying());
		phone.frame();
		assertTrue(GameActivity.lastTime() < 500);
		phone.frames(0.5);
		assertEquals(Arrays.asList("title"), phone.showing());
		phone.tap(70, 480);
		assertEquals(Arrays.asList("help"), phone.showing());
	}
}
