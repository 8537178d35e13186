/*
 * Checks help: the title's tap at 70,480 opens page 0, a tap moves to page 1, and the next tap
 * returns to the title.
 */
package com.zenvoria.intospace.scene;

import static org.junit.Assert.assertEquals;

import com.zenvoria.intospace.GameManage;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
	@Test
	public void helpShowsTwoPagesThenTitle() {
		Phone phone = new Phone();
		phone.toTitle();
		phone.tap(70, 480);
		Help help = (Help) GameManage.sceneMgr.getScene("help");
		assertEquals(Arrays.asList("help"), phone.showing());
		assertEquals(0, help.status);
		phone.tap(240, 400);
		assertEquals(1, help.status);
		phone.tap(240, 400);
		assertEquals(Arrays.asList("title"), phone.showing());
	}
}
