/*
 * Checks that the leaderboard button on the title loads the five stored heights into Content and
 * that its back button returns to the title.
 */
package com.zenvoria.intospace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
	@Test
	public void leaderboardShowsStoredHeightsAndGoesBack() {
		// The values are distinct and falling, so a height read into the wrong place fails the
		// array check.
		RuntimeEnvironment.getApplication().getSharedPreferences("paoku", 0).edit().putFloat("hightest", 900)
				.putFloat("hight2", 700).putFloat("hight3", 500).putFloat("hight4", 300).putFloat("hight5", 100).commit();
		Phone phone = new Phone();
		phone.toTitle();
		phone.tap(100, 670);
		assertEquals(Arrays.asList("bangdan"), phone.showing());
		assertArrayEquals(new float[] { 900, 700, 500, 300, 100 }, new float[] { Content.hightest, Content.hight2,
				Content.hight3, Content.hight4, Content.hight5 }, 0);
		phone.tap(240, 620);
		assertEquals(Arrays.asList("title"), phone.showing());
	}
}
