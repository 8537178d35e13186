/*
 * The end screen for the time mode. It draws a spinning background, walls, a drifting and pulsing
 * white spot, and a mask, along with the run's height and the best height kept in Content for that
 * mode. The show and hide transitions fade the colour between black and white. Two buttons clear
 * the run state shared through Content, Player and pass, then go to "title" or "game". Unlike
 * gameOver, it handles no sound and spawns no effects in its enter, exit, pause, resume or upDate.
 */
package com.zenvoria.intospace.scene;

import android.view.KeyEvent;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.game.Player;
import com.zenvoria.intospace.game.pass;

import zenvoria.game.engine.action.Color;
import zenvoria.game.engine.action.ComboAction;
import zenvoria.game.engine.opengl.Colour;
import zenvoria.game.engine.window.Button;
import zenvoria.game.engine.window.Graphics;
import zenvoria.game.engine.window.Scene;
import zenvoria.game.engine.window.StateButton;

public class timeOver extends Scene {
	/**
	 * Pulse direction for the white spot: 0 means it is growing, 1 means it is shrinking.
	 */
	int statusOfSizeChange;
	ComboAction hideAct;
	ComboAction showAct;
	StateButton sound;// 声音开关
	float size;
	float x;

	public timeOver(String name) {
		super(name);
	}

	float rotationOfRotationBg;

	@Override
	public void init() {
		rotationOfRotationBg = 0;

		// The show transition fades the colour from black to white over 2000; the hide transition
		// below reverses it.
		showAct = GameManage.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xFF000000),
				new Colour(0xffffffff), 2000, 0));
		set_show_action(showAct.getID());

		hideAct = GameManage.cactMgr.create(true);
		hideAct.addAction(Color.To(new Colour(0xffffffff), new Colour(
				0xFF000000), 2000, 0));
		set_hide_action(hideAct.getID());

		// The white spot starts near the left edge at x 10 with scale 1.
		x = 10;
		size = 1;
		statusOfSizeChange = 0;

		addChild(sound);

		// The menu button zeroes Content.hight, not the time-mode height, and resets the player,
		// timer, hp, speed, energy balls, zhuazi, bss and npc slots before going to "title".
		addChild(new Button(240, 466, GameManage.image("menuBtn")) {
			@Override
			public void down(int id) {

				timeOver.this.gotoScene("title", true);
				pass.time = 0;
				Player.hp = 1;
				Content.player.x = 65;
				Content.bgSpeedNormal = 0.3f;
				Content.touchScreen = false;// 重置屏幕离开
				Content.hight = 0;
				Content.numOfEnergyBall = 0;
				Content.player.yOfDie = 550;
				Content.player.vOfDie = 0; // 秒速
				Content.player.dieRight = Content.player.dieLeft = false;
				Content.player.playerPosition = Player.LEFT;
				Player.playerAction = Player.RUNLEFT;
				if (Content.zhuazi != null) {
					Content.zhuazi = null;
				}
				if (Content.bss != null) {
					Content.bss = null;
				}
				for (int m = 0; m < Content.npcmng.length; m++) {
					if (Content.npcmng.npc[m] != null) {
						Content.npcmng.npc[m] = null;
					}
				}

			}
		});
		// The try-again button zeroes Content.hightOfTimeMode instead of Content.hight, then
		// clears the same player, enemy and npc state before starting "game".
		addChild(new Button(240, 583, GameManage.image("tryAgain")) {
			@Override
			public void down(int id) {
				timeOver.this.gotoScene("game", true);
				pass.time = 0;
				Player.hp = 1;
				Content.player.x = 65;
				Content.bgSpeedNormal = 0.3f;
				Content.touchScreen = false;// 重置屏幕离开
				Content.hightOfTimeMode = 0;
				Content.numOfEnergyBall = 0;
				if (Content.zhuazi != null) {
					Content.zhuazi = null;
				}
				if (Content.bss != null) {
					Content.bss = null;
				}
				Content.player.yOfDie = 550;
				Content.player.vOfDie = 0; // 秒速
				Content.player.dieRight = Content.player.dieLeft = false;
				Content.player.playerPosition = Player.LEFT;
				Player.playerAction = Player.RUNLEFT;
				// Only slots that hold an npc are written to, and each one is set to null.
				for (int m = 0; m < Content.npcmng.length; m++) {
					if (Content.npcmng.npc[m] != null) {
						Content.npcmng.npc[m] = null;
					}
				}

			}
		});

	}

	@Override
	public void enter() {

	}

	@Override
	public void exit() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void paint(Graphics g) {

		g.drawImagef(GameManage.image("backGround"), 0, 0, 0, 0, 1, 1, 0, -1);// 背景

		// The background is drawn at three times its size and rotated by rotationOfRotationBg,
		// which upDate raises by 2 every frame.
		g.drawImagef(GameManage.image("rotateBg"), 240, 200, 0.5f, 0.5f, 3, 3,
				rotationOfRotationBg, -1);
		g.drawImagef(GameManage.image("wallright"), 480 - 20, 400, 0.5f, 0.5f,
				1, 1, 0, -1);
		g.drawImagef(GameManage.image("wallleft"), 20, 400, 0.5f, 0.5f, 1, 1,
				0, -1);
		g.drawImagef(GameManage.image("whiteSpot"), x, 400, 0.5f, 0.5f, size,
				size, 0, -1);
		// The mask is centred at y = 602 minus half its height, without the +60 offset that
		// gameOver adds. For example, an image 400 high is centred at 402.
		g.drawImagef(GameManage.image("gameOver_bg"), 240, 802 - 200
				- GameManage.image("gameOver_bg").getHeight() / 2f, 0.5f, 0.5f,
				1, 1, 0, -1);// 遮罩背景
		// Both values are cast to int, so their fractional parts are dropped before drawing.
		g.drawNumber(GameManage.image("number_timeN"), 205, 221, 0.5f, 0.5f, 1,
				1, 0, (int) Content.hightOfTimeMode, 0, -1);
		g.drawNumber(GameManage.image("number_timeN"), 205, 370, 0.5f, 0.5f, 1,
				1, 0, (int) Content.hightestOfTimeMode, 0, -1);
	}

	@Override
	public void upDate() {
		rotationOfRotationBg += 2;

		// x only increases, so the spot moves right by 0.01 per unit of elapsed time.
		x += 0.01f * GameActivity.lastTime();
		// The size pulses between about 1 and 2, growing at 0.0005 and shrinking more slowly at
		// 0.0002. The step is applied before the bound check, so the size can pass a bound
		// slightly before it turns.
		if (statusOfSizeChange == 0) {
			size += 0.0005f * GameActivity.lastTime();
			if (size >= 2) {
				statusOfSizeChange = 1;
			}
		} else if (statusOfSizeChange == 1) {
			size -= 0.0002f * GameActivity.lastTime();
			if (size <= 1) {
				statusOfSizeChange = 0;
			}
		}
	}

	@Override
	public void action_end(int id) {

	}

	@Override
	public boolean OnTouchPressed(int pointerID, float x, float y) {

		// Returning false leaves each touch event unconsumed.
		return false;
	}

	@Override
	public boolean OnTouchMoved(int pointerID, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int pointerID, float x, float y) {
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
}
