/*
 * Plays the images found in the app's "logo" asset folder one after another, centred on screen,
 * then hides itself and shows the "loading" scene. A single engine timer drives a phase counter in
 * upDate. Phase 0 raises alpha with the timer ratio, phase 1 holds it at full, and phase 2 lowers
 * it. Each time the timer overruns, the phase moves on and the timer restarts with show, time or
 * hide. count picks the image that paint draws. If the folder lists no files, enter moves straight
 * to the loading scene.
 */
package com.zenvoria.intospace.scene;

import android.view.KeyEvent;

import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;

import java.io.IOException;

import zenvoria.game.engine.opengl.Colour;
import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.opengl.TimerMgr;
import zenvoria.game.engine.window.Graphics;
import zenvoria.game.engine.window.Scene;

/**
 * <p>启动logo场景</p>
 * <p>类说明 : 启动画面加载，管理，控制</p>
 */

public class Logo extends Scene {

	/**
	 * File names listed under the logo asset folder, or null if listing failed. enter handles null
	 * the same way as an empty list.
	 */
	String[] name;

	//图片资源
	Image[] im;

	// 动画相关变量
	int show, time, hide, state;

	/**
	 * Timer handle requested once here and reused for every phase of every logo.
	 */
	int timerId;

	/**
	 * Index into im of the logo being drawn.
	 */
	int count;

	float alpha;

	//颜色类
	Colour colour;

	/**
	 * <p>方法说明：游戏启动Logo场景构造函数</p>
	 */
	public Logo() {
		super("logo");
		name = null;
		show = 250;
		time = 1500;
		hide = 250;
		state = 0;
		timerId = GameManage.timerMgr.request_timer();
		count = 0;
		alpha = 0;
		// Colour whose d_argb tints each logo in paint. upDate overwrites its alpha on each tick
		// while the timer runs.
		colour = new Colour(0x00ffffff);
		load();
	}
	/**
	 * <p>方法说明：加载开机logo动画</p>
	 */
	public void load() {
		try {
			// Each listed name is loaded below as "logo/" plus the name.
			name = GameActivity.d_activity.getAssets().list("logo");
		} catch (IOException e) {
			// On an IOException, name is set to null so that load stops and enter hands over to
			// the loading scene.
			name = null;
			e.printStackTrace();
		}
		if (name == null) {
			return;
		}
		// im holds one image per listed file, in listing order, and the logos play in that order.
		im = new Image[name.length];
		for (int i = 0; i < name.length; i++) {
			im[i] = GameManage.imgMgr.loadImage("logo/" + name[i]);
		}
	}
	/**
	 * 场景调用函数, 创建场景时调用, 默认无操作
	 */
	@Override
	public void init() {
	}
	/**
	 * 场景调用函数, 进入场景时调用, 无logo时直接切换到加载场景
	 */
	@Override
	public void enter() {
		// With no logos there is nothing to draw, so the scene hides at once and shows "loading"
		// without starting the timer.
		if (name == null || name.length == 0) {
			GameManage.sceneMgr.getScene("logo").hide(false);
			GameManage.sceneMgr.getScene("loading").show(true);
			return;
		}
		// Phase 0, the fade-in, runs for show (250).
		GameManage.timerMgr.timer_start(timerId, show);
		state = 0;
	}
	/**
	 * 场景调用函数, 离开场景时调用, 默认无操作
	 */
	@Override
	public void exit() {
	}
	/**
	 * 场景调用函数, 场景暂停时调用, 暂停计时器
	 */
	@Override
	public void pause() {
		// Pausing the timer freezes its ratio, so the current fade continues from the same point
		// when resumed.
		GameManage.timerMgr.timer_pause(timerId);
	}
	/**
	 * 场景调用函数, 场景重置时调用, 恢复计时器
	 */
	@Override
	public void resume() {
		GameManage.timerMgr.timer_resume(timerId);
	}
	/**
	 * 计时器调用函数, 场景绘制调用, 默认绘制图片
	 * @param g 画图基类
	 */
	@Override
	public void paint(Graphics g) {
		// Drawn at the scene's centre point with colour.d_argb, so the alpha set in upDate shows
		// here.
		g.drawImagef(im[count], width() / 2.0f, height() / 2.0f, 0.5f,
		             0.5f, 1, 1, 0, colour.d_argb);
	}
	
	/**
	 * 计时器调用函数, 线程调用, 处理logo的淡入、停留、淡出
	 */
	@Override
	public void upDate() {
		int timerState = GameManage.timerMgr.timer_getState(timerId);
		if (timerState == TimerMgr.STATE_RUN) {
			// In phase 0 alpha equals the ratio; in phase 2 it is 1 minus the ratio. For example,
			// a ratio of 0.25 gives 0.25 while fading in and 0.75 while fading out.
			float temp = GameManage.timerMgr.timer_getRatio(timerId);
			if (this.state == 0) {
				colour.setAlpha(temp);
			} else if (this.state == 1) {
				colour.setAlpha(1.0f);
			} else {
				colour.setAlpha(1.0f - temp);
			}
		} else if (timerState == TimerMgr.STATE_OVERTIME) {
			// The timer has run out, so advance the phase. Moving 0 to 1 starts the 1500 hold, 1
			// to 2 starts the 250 fade-out, and 2 to 3 moves to the next image and resets the
			// phase to 0.
			this.state += 1;
			if (this.state == 3) {
				count += 1;
				// After the last image, count is set back to name.length - 1 so paint still
				// indexes a valid entry. With 2 logos, count reaches 2 and is reset to 1.
				if (count >= name.length) {
					for (int i = 0; i < name.length; i++) {
						// Each listed file name is passed as an image set name to release it.
						GameManage.imgMgr.deleteImageset(name[i]);
					}
					count = name.length - 1;
					GameManage.sceneMgr.getScene("logo").hide(false);
					GameManage.sceneMgr.getScene("loading").show(true);
				} else {
					// More logos remain, so start the fade-in for the new count.
					GameManage.timerMgr.timer_start(timerId, show);
				}
				this.state = 0;
			} else if (this.state == 1) {
				GameManage.timerMgr.timer_start(timerId, time);
			} else {
				GameManage.timerMgr.timer_start(timerId, hide);
			}
		}
	}
	/**
	 * 按键响应函数, 动作结束响应函数, 默认无操作
	 */
	@Override
	public void action_end(int id) {
	}
	/**
	 * 按键响应函数, 按键按下响应函数, 默认无操作
	 */
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}
	/**
	 * 按键响应函数, 按键移动响应函数, 默认无操作
	 */
	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}
	/**
	 * 按键响应函数, 按键弹起响应函数, 默认无操作
	 */
	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}
	/**
	 * 键盘响应函数, 按键按下响应函数, 默认无操作
	 */
	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}
	/**
	 * 键盘响应函数, 按键弹起响应函数, 默认无操作
	 */
	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
}
