package com.zenvoria.intospace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.zenvoria.intospace.game.Player;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class DeathTest {
	@Test
	public void hitOffersReviveThenPurchaseThenFallToGameOver() {
		RuntimeEnvironment.getApplication().getSharedPreferences("paoku", 0).edit().putInt("numOfRevive", 1).commit();
		Phone phone = new Phone();
		phone.toTitle();
		phone.tap(360, 670);
		phone.frames(1.5);
		// a hit while unprotected
		Content.hitted = true;
		phone.frames(0.2);
		assertEquals(Arrays.asList("game", "revive"), phone.showing());
		// yes with a revive: back in the run, one fewer, invulnerable a while
		phone.tap(115, 480);
		assertEquals(Arrays.asList("game"), phone.showing());
		assertEquals(0, Content.numOfRevive);
		assertEquals(1, Player.hp);
		assertTrue(Content.timeOfWuDi > 0);
		Content.hitted = true;
		phone.frames(0.2);
		assertEquals(Arrays.asList("game"), phone.showing());
		while (Content.timeOfWuDi > 0) {
			phone.frame();
		}
		// yes without a revive: the purchase dialog
		Content.hitted = true;
		phone.frames(0.2);
		assertEquals(Arrays.asList("game", "revive"), phone.showing());
		phone.tap(115, 480);
		assertTrue(phone.dialogText().contains("复活"));
		phone.answer(AlertDialog.BUTTON_NEGATIVE);
		// no: the runner falls and the game fades to game over
		phone.tap(365, 480);
		assertEquals(Arrays.asList("game"), phone.showing());
		phone.frames(3.5);
		assertTrue(Content.player.yOfDie > 550);
		phone.frames(2.5);
		assertEquals(Arrays.asList("gameover"), phone.showing());
	}
}
