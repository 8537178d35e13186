/*
 * Draws the pause frame and its text, and adds three buttons in init. Go on returns to the "game"
 * scene unchanged. Try again and back to menu both write the same starting values into shared
 * static state in Content, Player, pass and Game, and clear Content.zhuazi and the NPC slots. Try
 * again also clears the prop slots and several counters, and starts "mainMusic" if it is not
 * playing. Back to menu hides the pause and game scenes and goes to "title".
 */
package com.zenvoria.intospace.scene;

import android.util.Log;
import android.view.KeyEvent;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.game.Player;
import com.zenvoria.intospace.game.pass;

import zenvoria.game.engine.window.Button;
import zenvoria.game.engine.window.Graphics;
import zenvoria.game.engine.window.Scene;

/**
 * <p>游戏播放暂停场景</p>
 * <p>类说明 : 游戏暂停，继续，返回主菜单按键处理</p>
 */

public class Pause extends Scene {

	/**
	 * <p>构造方法：构造Pause暂停按键场景</p>
	 */
	public Pause(String name) {
		super(name);
	}

	/**
	 * <p>方法说明: 初始化暂停场景时处理</p>
	 */
	@Override
	public void init() {
		// Try again at (240, 430). Pressing it returns to game and resets the run to its starting
		// values.
		addChild(new Button(240, 430, GameManage.image("tryAgainBtn")) {
			@Override
			public void down(int handle) {
				// Starts the music only if it is not already playing, so a running track is not
				// restarted.
				if (!GameManage.gameAudio
				                .get("mainMusic").isPlaying()) {
					GameManage.gameAudio
					                .playSound("mainMusic");
				}
				// back2Scene is called before the reset, but every field below is still written
				// within this same down call.
				Pause.this.back2Scene("game");
				pass.time = 0;
				Player.hp = 1;
				// x 65 is the same start position that Revive's Yes button writes.
				Content.player.x = 65;
				Content.bgSpeedNormal = 0.3f;
				Content.touchScreen = false;
				Content.hight = 0.0f;
				Content.hightOfTimeMode = 0.0f;
				Content.numOfEnergyBall = 0.0f;

				// reset the player
				Content.player.yOfDie = 550;
				Content.player.vOfDie = 0;
				Content.player.dieRight = Content.player.dieLeft = false;
				Content.player.playerPosition = Player.LEFT;
				Player.playerAction = Player.RUNLEFT;

				if (Content.zhuazi != null) {
					Content.zhuazi = null;
				}
				// The loop is bounded by the manager's own length field. Every NPC slot is set to
				// null so no NPC carries into the restarted run.
				for (int i = 0; i < Content.npcmng.length; i++) {
					if (Content.npcmng.npc[i] != null) {
						Content.npcmng.npc[i] = null;
					}
				}
				// Prop slots are cleared only in this handler; the back-to-menu handler leaves
				// them in place.
				for (int i = 0; i < Content.propmng.length; i++) {
					if (Content.propmng.prop[i] != null) {
						Content.propmng.prop[i] = null;
					}
				}
				Content.miscCounter = 0;
				Content.num = 0;
				Content.goushu = false;
				Content.playRunFast = false;
				// Game here is the class in this same package, since it is not imported.
				Game.timeOfSpeedUp = 0;
			}
		});
		// Go on at (240, 330). It looks up the pause scene by name and returns to game without
		// resetting any state.
		addChild(new Button(240, 330, GameManage.image("GoOnBtn")) {
			@Override
			public void down(int handle) {
				GameManage.sceneMgr.getScene("pause")
				                .back2Scene("game");
			}
		});
		// Back to menu at (240, 530).
		addChild(new Button(240, 530, GameManage.image("backToMenuBtn_pause")) {
			@Override
			public void down(int handle) {
				// Hides both the pause overlay and the game scene before switching to title.
				GameManage.sceneMgr.getScene("pause")
				                .hide(false);
				GameManage.sceneMgr.getScene("game").hide(false);
				GameActivity.isGotoed();
				Pause.this.gotoScene("title", true);
				Log.i("主菜单已经点击", "主菜单已经点击");

				// Same reset values as try again, except that props, miscCounter, num, goushu,
				// playRunFast and Game.timeOfSpeedUp are left unchanged.
				pass.time = 0;
				Player.hp = 1;
				Content.player.x = 65;
				Content.bgSpeedNormal = 0.3f;
				Content.touchScreen = false;
				Content.hight = 0.0f;
				Content.hightOfTimeMode = 0.0f;
				Content.numOfEnergyBall = 0.0f;

				// reset the player
				Content.player.yOfDie = 550;
				Content.player.vOfDie = 0;
				Content.player.dieRight = Content.player.dieLeft = false;
				Content.player.playerPosition = Player.LEFT;
				Player.playerAction = Player.RUNLEFT;

				if (Content.zhuazi != null) {
					Content.zhuazi = null;
				}
				for (int i = 0; i < Content.npcmng.length; i++) {
					if (Content.npcmng.npc[i] != null) {
						Content.npcmng.npc[i] = null;
					}
				}
			}
		});

	}

	/**
	 * <p>方法说明: 进入暂停场景</p>
	 */
	@Override
	public void enter() {

	}

	/**
	 * <p>方法说明: 离开暂停场景</p>
	 */
	@Override
	public void exit() {

	}

	/**
	 * <p>方法说明: 暂停场景暂停时处理</p>
	 */
	@Override
	public void pause() {
	}

	/**
	 * <p>方法说明: 重置暂停场景</p>
	 */
	@Override
	public void resume() {

	}

	/**
	 * <p>方法说明 : 初始化绘制暂停场景图片</p>
	 * @param g Graphics
	 */
	@Override
	public void paint(Graphics g) {
		//pause 弹出菜单框
		g.drawImagef(GameManage.image("pauseKuang"), 240, 400, 0.5f,
		             0.5f, 1, 1, 0, 0xffffffff);
		// The text is drawn at (240, 380), 20 above the frame's centre at (240, 400), and both use
		// colour 0xffffffff.
		g.drawImagef(GameManage.image("pauseZi"), 240, 380, 0.5f, 0.5f, 1, 1, 0,
		             0xffffffff);
	}

	/**
	 * <p>方法说明: 暂停场景更新处理</p>
	 */
	@Override
	public void upDate() {

	}

	/**
	 * <p>方法说明: 暂停按键动作结束处理</p>
	 */
	@Override
	public void action_end(int id) {

	}

	/**
	 * <p>方法说明: 暂停按键按下处理</p>
	 */
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	/**
	 * <p>方法说明: 暂停按键移动处理</p>
	 */
	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	/**
	 * <p>方法说明: 暂停按键弹起处理</p>
	 */
	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}

	/**
	 * <p>方法说明: 暂停键盘按键按下处理</p>
	 */
	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * <p>方法说明: 暂停键盘按键弹起处理</p>
	 */
	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

}
