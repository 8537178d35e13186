/*
 * Checks start-up: the title shows with its music, the wait dialog is gone, and a toast reports
 * the initialisation result.
 */
package com.zenvoria.intospace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startClosesWaitDialogAndReachesTitleWithMusic() {
		Phone phone = new Phone();
		phone.toTitle();
		assertEquals(Arrays.asList("title"), phone.showing());
		assertNull(phone.dialog());
		assertTrue(phone.newToast().startsWith("初始化结果："));
		assertTrue(GameManage.gameAudio.get("titleMusic").isPlaying());
	}
}
