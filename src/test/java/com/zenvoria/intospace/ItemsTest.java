/*
 * Checks item buttons during a run: shield and rocket fire and each take one from stock, boost
 * speeds the runner, and the magnet, with no stock, pauses the game and opens its purchase dialog.
 */
package com.zenvoria.intospace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenvoria.intospace.npc.PlayerHuoJian;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class ItemsTest {
	@Test
	public void itemsUseStockAndWithoutStockPauseAndOfferPurchase() {
		// Two shields and one rocket are stored; no magnets are stored, which the last tap relies
		// on.
		RuntimeEnvironment.getApplication().getSharedPreferences("paoku", 0).edit()
				.putInt("numOfProtect", 2).putInt("numOfHuoJian", 1).commit();
		Phone phone = new Phone();
		phone.toTitle();
		// A long invulnerability keeps any hit from ending the run while the buttons are tapped.
		Content.timeOfWuDi = 100000;
		phone.tap(360, 670);
		phone.frames(1.5);
		// shield
		phone.tap(180, 680);
		assertTrue(Content.hadProtect);
		assertEquals(1, Content.numOfProtect);
		// boost below full energy speeds the runner up
		Content.numOfEnergyBall = 40;
		phone.tap(400, 760);
		assertTrue(Content.playRunFast);
		// rocket
		phone.tap(380, 680);
		// The check accepts either flag.
		assertTrue(PlayerHuoJian.huoJianHadCreate || Content.hadHuoJian);
		assertEquals(0, Content.numOfHuoJian);
		assertNull(phone.dialog());
		// magnet with no stock: the game pauses and the purchase dialog opens
		phone.tap(80, 680);
		assertEquals(Arrays.asList("game", "pause"), phone.showing());
		assertTrue(phone.dialogText().contains("吸铁石"));
	}
}
