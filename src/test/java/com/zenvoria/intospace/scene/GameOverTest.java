/*
 * Checks game over: the shown height is the whole part of the run's height, the run enters the
 * five stored records in order and is saved, and the two buttons start a new run or return to the
 * title.
 */
package com.zenvoria.intospace.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
	/**
	 * Hits the runner, lets the revive panel open, refuses it at 365,480, then lets six seconds
	 * pass for the fall and the fade to game over.
	 */
	static void die(Phone phone) {
		Content.hitted = true;
		phone.frames(0.2);
		phone.tap(365, 480);
		phone.frames(6);
	}

	@Test
	public void gameOverCountsHeightStoresRecordsAndLeaves() {
		RuntimeEnvironment.getApplication().getSharedPreferences("paoku", 0).edit().putFloat("hightest", 50)
				.putFloat("hight2", 40).putFloat("hight3", 20).putFloat("hight4", 10).putFloat("hight5", 5).commit();
		Phone phone = new Phone();
		phone.toTitle();
		phone.tap(360, 670);
		phone.frames(4);
		die(phone);
		assertEquals(Arrays.asList("gameover"), phone.showing());
		float run = Content.hight;
		assertEquals((int) run, ((gameOver) GameManage.sceneMgr.getScene("gameover")).heightN);
		// Builds the expected board by sorting the old five with the run and keeping the five
		// largest, highest first; a run of 30 gives 50, 40, 30, 20, 10 and drops 5.
		float[] table = { 50, 40, 20, 10, 5, run };
		Arrays.sort(table);
		assertArrayEquals(new float[] { table[5], table[4], table[3], table[2], table[1] }, new float[] {
				Content.hightest, Content.hight2, Content.hight3, Content.hight4, Content.hight5 }, 0);
		assertEquals(Content.hightest, GameActivity.date.getFloat("hightest", 0), 0);
		// try again: a new run
		phone.tap(240, 643);
		assertEquals(Arrays.asList("game"), phone.showing());
		// A height within 1 of zero shows that the counter restarted.
		assertEquals(0, Content.hight, 1);
		die(phone);
		// menu: the title
		phone.tap(240, 743);
		assertEquals(Arrays.asList("title"), phone.showing());
	}
}
