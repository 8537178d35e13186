/*
 * Checks that the exit button on the title asks before quitting, and that declining closes the
 * dialog, leaves the title showing and keeps the activity running.
 */
package com.zenvoria.intospace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	@Test
	public void exitAsksAndCancelKeepsTheGame() {
		Phone phone = new Phone();
		phone.toTitle();
		phone.tap(430, 40);
		assertTrue(phone.dialogText().contains("是否退出游戏?"));
		phone.answer(AlertDialog.BUTTON_NEGATIVE);
		assertNull(phone.dialog());
		// Frames run before the checks so the state is seen after the game has gone on.
		phone.frames(0.3);
		assertEquals(Arrays.asList("title"), phone.showing());
		assertFalse(phone.activity.isFinishing());
	}
}
