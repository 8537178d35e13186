/*
 * Offers a continue after the player dies, with Yes and No buttons over a centred background. Yes
 * spends one of Content.numOfRevive, resets the player's hp, position, death fields and background
 * speed, sets Content.timeOfWuDi to 60, and returns to game. When no revives are left, Yes instead
 * shows a purchase dialog on the UI thread, and confirming it calls GameActivity.doBilling with
 * "004". No sets Player.hadToRevive and returns to game without resetting anything.
 */
package com.zenvoria.intospace.scene;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.game.Player;

import zenvoria.game.engine.window.Button;
import zenvoria.game.engine.window.Graphics;
import zenvoria.game.engine.window.Scene;

/**
 * <p>游戏播放阵亡复活场景</p>
 * <p>类说明 : 游戏阵亡，复活判断处理</p>
 */
public class Revive extends Scene {

	/**
	 * <p>构造方法：构造Revive阵亡复活场景</p>
	 */
	public Revive(String name) {
		super(name);
	}

	/**
	 * <p>方法说明: 阵亡复活场景初始化处理</p>
	 */
	@Override
	public void init() {
		// Yes at (115, 480).
		addChild(new Button(115, 480, GameManage.image("Yes")) {
			@Override
			public void down(int handle) {
				// For example, with numOfRevive at 2, one press leaves 1 and revives the player.
				// At 0 the else branch runs and the count is left unchanged.
				if (Content.numOfRevive > 0) {
					Content.numOfRevive--;
					Player.hp =1;
					Revive.this.back2Scene("game");
					Player.hp = 1;
					Content.player.x = 65;
					Content.bgSpeedNormal = 0.3f;
					Content.touchScreen = false;
					Content.player.yOfDie = 550;
					Content.player.vOfDie = 0;
					Content.player.dieRight = Content.player.dieLeft = false;
					Content.player.playerPosition = Player.LEFT;
					Player.playerAction = Player.RUNLEFT;
					// timeOfWuDi is set only on a revive; neither Pause handler writes it.
					Content.timeOfWuDi = 60;
				}else{
					// runOnUiThread builds and shows the dialog on Android's main thread, which
					// AlertDialog requires.
					GameActivity.d_activity
							.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ShowDialog(GameActivity.d_activity,
											"您即将花费6元购买2个复活", "004");
								}
							});
				}
			}
		});
		// No at (365, 480).
		addChild(new Button(365, 480, GameManage.image("No")) {
			@Override
			public void down(int handle) {
				// Only the flag is set here; player state stays as it was at death.
				Player.hadToRevive = true;
				Revive.this.back2Scene("game");
			}
		});

	}

	/**
	 * <p>方法说明: 阵亡复活场景进入处理</p>
	 */
	@Override
	public void enter() {

	}

	/**
	 * <p>方法说明: 阵亡复活场景离开处理</p>
	 */
	@Override
	public void exit() {

	}

	/**
	 * <p>方法说明: 阵亡复活场景暂停处理</p>
	 */
	@Override
	public void pause() {
	}

	/**
	 * <p>方法说明: 重置阵亡复活场景</p>
	 */
	@Override
	public void resume() {

	}

	/**
	 * <p>方法说明 : 阵亡复活场景绘制处理</p>
	 * <p>param g Graphics</p>
	 */
	@Override
	public void paint(Graphics g) {
		// revive
		g.drawImagef(GameManage.image("reviveBg"), 240, 400, 0.5f,
				0.5f, 1, 1, 0, 0xffffffff);
	}

	/**
	 * <p>方法说明: 阵亡复活场景数据更新</p>
	 */
	@Override
	public void upDate() {

	}

	/**
	 * <p>方法说明: 阵亡复活场景动作结束处理</p>
	 */
	@Override
	public void action_end(int id) {

	}

	/**
	 * <p>方法说明: 阵亡复活场景按键按下处理</p>
	 */
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	/**
	 * <p>方法说明: 阵亡复活场景按键移动处理</p>
	 */
	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	/**
	 * <p>方法说明: 阵亡复活场景按键弹起处理</p>
	 */
	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}

	/**
	 * <p>方法说明: 阵亡复活场景键盘按键按下处理</p>
	 */
	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * <p>方法说明: 阵亡复活场景键盘按键弹起处理</p>
	 */
	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * 购买提示
	 */
	private void ShowDialog(Context context, String msg, final String price) {
		// price is final because the anonymous listener reads it. It goes to doBilling unchanged,
		// while msg only fills the dialog text.
		AlertDialog alertDialog = new AlertDialog.Builder(context)
				.setTitle("购买提示:").setMessage(msg)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						GameActivity.doBilling(price);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).create();
		// Because the dialog is not cancelable, the back key cannot dismiss it, and the player
		// must press one of its two buttons.
		alertDialog.setCancelable(false);
		alertDialog.show();
	}

}
