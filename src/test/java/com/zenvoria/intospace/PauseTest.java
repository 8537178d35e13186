/*
 * Checks the pause panel: height stays frozen while paused, continue resumes the same run, try
 * again starts fresh on the left wall at x 65, and menu returns to the title.
 */
package com.zenvoria.intospace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	@Test
	public void pausePanelContinuesRestartsAndLeaves() {
		Phone phone = new Phone();
		phone.toTitle();
		// Invulnerability keeps a hit from ending the run mid-test.
		Content.timeOfWuDi = 100000;
		phone.tap(360, 670);
		phone.frames(2);
		phone.tap(430, 30);
		assertEquals(Arrays.asList("game", "pause"), phone.showing());
		float hight = Content.hight;
		phone.frames(0.3);
		assertEquals(hight, Content.hight, 0);
		// continue: the same run goes on
		phone.tap(240, 330);
		assertEquals(Arrays.asList("game"), phone.showing());
		phone.frames(0.3);
		assertTrue(Content.hight > hight);
		// try again: a new run
		phone.tap(430, 30);
		phone.tap(240, 430);
		assertEquals(Arrays.asList("game"), phone.showing());
		// A height below 1 shows that the counter restarted and was not carried over.
		assertTrue(Content.hight < 1);
		assertEquals(65, Content.player.x, 0);
		// back to menu
		phone.tap(430, 30);
		phone.tap(240, 530);
		assertEquals(Arrays.asList("title"), phone.showing());
	}
}
