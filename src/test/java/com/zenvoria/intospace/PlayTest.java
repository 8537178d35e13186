/*
 * Checks a run from the title: the start tap switches scenes only after frames pass, the main
 * music replaces the title music, height climbs, a tap moves the runner from the left wall to the
 * right, and a destroyed claw leaves no explosion effect behind.
 */
package com.zenvoria.intospace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvoria.intospace.effect.effectManager;
import com.zenvoria.intospace.effect.effect_zhuaBaoZha;
import com.zenvoria.intospace.game.Player;
import com.zenvoria.intospace.game.Zhuazi;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	@Test
	public void playShowsGameAndTapJumpsToOtherWall() throws ReflectiveOperationException {
		Phone phone = new Phone();
		phone.toTitle();
		// the runner's revive invulnerability keeps early monsters from ending the run
		Content.timeOfWuDi = 100000;
		phone.tap(360, 670);
		// Right after the tap the title is still shown; the game appears only once frames have
		// run.
		assertEquals(Arrays.asList("title"), phone.showing());
		phone.frames(1.5);
		assertEquals(Arrays.asList("game"), phone.showing());
		assertTrue(GameManage.gameAudio.get("mainMusic").isPlaying());
		assertFalse(GameManage.gameAudio.get("titleMusic").isPlaying());
		float hight = Content.hight;
		phone.frames(0.5);
		assertTrue(Content.hight > hight);
		assertEquals(65, Content.player.x, 0);
		phone.tap(240, 400);
		assertTrue(Content.player.x > 65);
		phone.frames(1.5);
		// After 1.5 s the jump has landed exactly on the right wall at 415.
		assertEquals(415, Content.player.x, 0);
		assertEquals(Player.RIGHT, Content.player.playerPosition);
		assertEquals(Player.RUNRIGHT, Player.playerAction);
		// a claw hit by a rocket explodes, and each explosion leaves once it has played
		Content.zhuazi = new Zhuazi();
		// With one hit point a single rocket hit destroys the claw; the loop runs frames until it
		// is cleared.
		Content.zhuazi.hp = 1;
		while (Content.zhuazi != null) {
			phone.frame();
		}
		phone.frames(1);
		Field effects = effectManager.class.getDeclaredField("effect");
		effects.setAccessible(true);
		// The private array is read by reflection; a null slot fails instanceof, so empty entries
		// pass as well.
		for (Object effect : (Object[]) effects.get(Content.effectmng)) {
			assertFalse(effect instanceof effect_zhuaBaoZha);
		}
	}
}
