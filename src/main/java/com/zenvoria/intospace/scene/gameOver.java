/*
 * The scene shown after a run ends. enter records a new best height, clears the energy-ball, speed
 * and invincibility flags, and starts the "gameOver" sound. Each frame, upDate spawns effects at
 * random places, spins the background, counts a displayed height up towards Content.hight, and
 * drifts and pulses a white spot. Two buttons clear the run state shared through Content, Player
 * and pass, then go to "title" or "game". exit stops the sound and zeroes the height, so the next
 * visit counts up from zero again.
 */
package com.zenvoria.intospace.scene;

import android.view.KeyEvent;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.game.Player;
import com.zenvoria.intospace.game.pass;

import java.util.Random;

import zenvoria.game.engine.action.Color;
import zenvoria.game.engine.action.ComboAction;
import zenvoria.game.engine.opengl.Colour;
import zenvoria.game.engine.opengl.log;
import zenvoria.game.engine.window.Button;
import zenvoria.game.engine.window.Graphics;
import zenvoria.game.engine.window.Scene;
import zenvoria.game.engine.window.StateButton;

public class gameOver extends Scene {
	/**
	 * Pulse direction for the white spot: 0 means it is growing, 1 means it is shrinking.
	 */
	int statusOfSizeChange;
	ComboAction hideAct;
	ComboAction showAct;
	StateButton sound;// 声音开关
	float size;
	float x;

	public gameOver(String name) {
		super(name);
	}

	float rotationOfRotationBg;

	@Override
	public void init() {
		rotationOfRotationBg = 0;

		heightN = 0;

		// The show transition fades the colour from black to white over 2000; the hide transition
		// below runs the reverse.
		showAct = GameManage.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xFF000000),
				new Colour(0xffffffff), 2000, 0));
		set_show_action(showAct.getID());

		hideAct = GameManage.cactMgr.create(true);
		hideAct.addAction(Color.To(new Colour(0xffffffff), new Colour(
				0xFF000000), 2000, 0));
		set_hide_action(hideAct.getID());

		x = 10;
		size = 1;
		statusOfSizeChange = 0;

		addChild(sound);

		// The menu button switches to "title" and resets the player, timer, hp, speed, height and
		// energy balls, then clears zhuazi, bss and each npc slot. This gives the next run a fresh
		// start.
		addChild(new Button(240, 743, GameManage.image("menuBtn")) {
			@Override
			public void down(int id) {
				gameOver.this.gotoScene("title", true);
				Content.player.x = 65;
				pass.time = 0;
				Player.hp = 1;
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
		// The try-again button does the same reset as the menu button but goes to "game".
		addChild(new Button(240, 643, GameManage.image("tryAgain")) {
			@Override
			public void down(int id) {
				gameOver.this.gotoScene("game", true);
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
		random = new Random();
		timeOfCreateHua = 0;
		positionOfHua = 0;
	}

	@Override
	public void enter() {
		Player.hadToRevive = false;

		// Because the test is <=, an equal height also writes to hightest, which leaves its value
		// unchanged.
		if (Content.hightest <= Content.hight) {
			Content.hightest = Content.hight;
		}

		Content.numOfEnergyBall = 0;
		Content.playerJiaSu = false;
		Content.wuDi = false;
		// Only a positive remaining speed-up time is cleared; a zero or negative value is left as
		// it is.
		if (Game.timeOfSpeedUp > 0) {
			Game.timeOfSpeedUp = 0;
		}
		GameManage.gameAudio.playSound("gameOver");
	}

	@Override
	public void exit() {

		GameManage.gameAudio.stopSound("gameOver");
		// Zeroing both values here makes the counter in upDate start from 0 on the next entry.
		Content.hight = 0;
		heightN = 0;
	}

	@Override
	public void pause() {
		GameManage.gameAudio.pauseSound("gameOver");
	}

	@Override
	public void resume() {
		GameManage.gameAudio.playSound("gameOver");
	}

	float xOfHua, yOfHua;
	int positionOfHua;
	Random random;
	int timeOfCreateHua;
	int heightN;

	@Override
	public void paint(Graphics g) {

		g.drawImagef(GameManage.image("backGround"), 0, 0, 0, 0, 1, 1, 0, -1);// 背景

		g.drawImagef(GameManage.image("rotateBg"), 240, 260, 0.5f, 0.5f, 3, 3,
				rotationOfRotationBg, -1);
		Content.effectmng.paint(g);
		g.drawImagef(GameManage.image("wallright"), 480 - 20, 400, 0.5f, 0.5f,
				1, 1, 0, -1);
		g.drawImagef(GameManage.image("wallleft"), 20, 400, 0.5f, 0.5f, 1, 1,
				0, -1);
		g.drawImagef(GameManage.image("whiteSpot"), x, 460, 0.5f, 0.5f, size,
				size, 0, -1);
		// The y value is 602 minus half the image height plus 60; for example, an image 400 high
		// is drawn centred at 602 - 200 + 60 = 462.
		g.drawImagef(GameManage.image("gameOver_bg"), 240, 802 - 200
				- GameManage.image("gameOver_bg").getHeight() / 2f + 60, 0.5f,
				0.5f, 1, 1, 0, -1);// 遮罩背景
		g.drawNumber(GameManage.image("number_timeN"), 240, 405, 0.5f, 0.5f, 1,
				1, 0, heightN, 0, -1);
		g.drawNumber(GameManage.image("number_timeN"), 240, 530, 0.5f, 0.5f, 1,
				1, 0, (int) Content.hightest, 0, -1);

	}

	@Override
	public void upDate() {
		Content.effectmng.upDate();
		timeOfCreateHua++;
		// The counter check is true at frame counts 3, 33, 63 and so on. Each time, it makes an
		// effect of type 2 at x from 40 to 439 and y from 50 to 749, because Math.abs of a
		// remainder by 400 or 700 gives 0 to 399 or 0 to 699.
		if (timeOfCreateHua % 30 == 3) {
			xOfHua = Math.abs(random.nextInt() % 400) + 40;
			yOfHua = Math.abs(random.nextInt() % 700) + 50;
			Content.effectmng.create(2, xOfHua, yOfHua);
		}
		rotationOfRotationBg += 2;
		// count the shown height up towards the reached height
		if ((int) Content.hight - heightN >= 1000) {
			heightN += 50;
		} else if ((int) Content.hight - heightN >= 500
				&& (int) Content.hight - heightN < 1000) {
			heightN += 20;
		} else if ((int) Content.hight - heightN >= 100
				&& (int) Content.hight - heightN < 500) {
			heightN += 10;
		} else if ((int) Content.hight - heightN >= 10
				&& (int) Content.hight - heightN < 100) {
			heightN += 2;
		} else if ((int) Content.hight - heightN < 10
				&& (int) Content.hight - heightN > 0) {
			heightN += 1;
		}

		// x only ever increases, so the spot moves right by 0.01 per unit of elapsed time.
		x += 0.01f * GameActivity.lastTime();
		// The size pulses between about 1 and 2, growing at 0.0005 and shrinking more slowly at
		// 0.0002 per unit of elapsed time.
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
		// The touch point is only logged, and returning false leaves the event unconsumed.
		log.v("x:" + x + "y:" + y);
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
