/*
 * Checks the shop: cancelling an order reaches no billing, confirming one reaches billing and an
 * unpaid answer grants nothing, and an owned skin toggles on and off and stays worn into the next
 * run.
 */
package com.zenvoria.intospace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	@Test
	public void shopOrdersReachUnpaidBillingAndOwnedSkinIsWorn() {
		// Marks the skin at 350,340 as owned, so tapping it wears it and does not sell it.
		RuntimeEnvironment.getApplication().getSharedPreferences("paoku", 0).edit().putBoolean("hadBuyXiaoJi", true).commit();
		Phone phone = new Phone();
		phone.toTitle();
		phone.tap(240, 520);
		assertEquals(Arrays.asList("title", "shop"), phone.showing());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Billing reports its result on standard output, so the output is captured to check it.
		System.setOut(new PrintStream(printed));
		try {
			// cancel reaches nothing
			phone.tap(350, 260);
			phone.answer(AlertDialog.BUTTON_NEGATIVE);
			assertFalse(printed.toString().contains("订购结果"));
			// confirm reaches the billing stand-in, which answers unpaid
			phone.tap(130, 180);
			assertTrue(phone.dialogText().contains("吸铁石"));
			phone.answer(AlertDialog.BUTTON_POSITIVE);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("订购结果：not paid"));
		assertEquals(0, Content.numOfCiTie);
		assertEquals(0, Content.numOfRevive);
		// the owned skin: wear, take off, wear again
		phone.tap(350, 340);
		// Taps toggle the type between 2 (worn) and 1; the third tap wears it again for the run.
		assertEquals(2, Content.playerType);
		phone.tap(350, 340);
		assertEquals(1, Content.playerType);
		phone.tap(350, 340);
		// Closes the shop; the run started next must keep type 2.
		phone.tap(240, 755);
		assertEquals(Arrays.asList("title"), phone.showing());
		phone.tap(360, 670);
		phone.frames(1.5);
		assertEquals(Arrays.asList("game"), phone.showing());
		assertEquals(2, Content.playerType);
	}
}
