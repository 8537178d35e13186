/*
 * Checks what a paid billing answer grants: five magnets from the magnet order, the skin that
 * matches the button, and a one-time offer that sells once and is then refused with a toast; each
 * grant is also saved to preferences.
 */
package com.zenvoria.intospace.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;

import com.zenvoria.intospace.Content;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	@Test
	public void paidAnswerGrantsByPayCodeAndOneTimeOfferRefusesAgain() {
		Phone phone = new Phone();
		phone.toTitle();
		// test only: a billing service that answers paid
		GameActivity.purchase = new Purchase() {
			@Override
			public void order(Context context, String paycode, OnPurchaseListener listener) {
				listener.onBillingFinish("1030000", new HashMap<String, String>());
			}
		};
		phone.tap(240, 520);
		phone.tap(130, 180);
		phone.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(5, Content.numOfCiTie);
		assertEquals(5, GameActivity.date.getInt("numOfCiTie", 0));
		// the skin sold by the Mary button is Mary's
		phone.tap(350, 340);
		phone.answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(Content.hadBuyMary);
		assertFalse(Content.hadBuyAli);
		// The grant is saved under the key hadBuyXiaoJi.
		assertTrue(GameActivity.date.getBoolean("hadBuyXiaoJi", false));
		// the special offer sells once
		phone.tap(240, 440);
		phone.answer(AlertDialog.BUTTON_POSITIVE);
		// The offer adds one magnet, taking 5 to 6, and marks isBuy_1 as bought.
		assertEquals(6, Content.numOfCiTie);
		assertEquals(1, GameActivity.date.getInt("isBuy_1", 0));
		// Drains the toast from the first offer so the next read gets the refusal.
		phone.newToast();
		phone.tap(240, 440);
		phone.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(6, Content.numOfCiTie);
		assertEquals("此道具只能订购一次", phone.newToast());
	}
}
