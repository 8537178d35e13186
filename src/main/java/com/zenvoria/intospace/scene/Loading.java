/*
 * Shows the loading background and, on each upDate, passes a growing step number to
 * GameControl.onLoading, hiding itself once that number has passed 11. The constructor loads the
 * background and registers a two-step colour effect as the scene's show action. exit frees the
 * "loading" image set, and every touch and key handler returns false.
 */
package com.zenvoria.intospace.scene;

import android.view.KeyEvent;

import com.zenvoria.intospace.GameControl;
import com.zenvoria.intospace.GameManage;

import zenvoria.game.engine.action.Color;
import zenvoria.game.engine.action.ComboAction;
import zenvoria.game.engine.opengl.Colour;
import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.window.Graphics;
import zenvoria.game.engine.window.Scene;

/**
 * <p>游戏加载场景</p>
 * <p>类说明 : 加载场景的加载，管理，控制</p>
 */
public class Loading extends Scene {

	//图片资源
	Image back;
	/**
	 * Step number passed to GameControl.onLoading. It starts at 0 and goes up by one on each
	 * upDate.
	 */
	int count;

	/**
	 * <p>构造方法：构造Loading加载场景</p>
	 */
	public Loading() {
		super("loading");
		back = GameManage.imgMgr.loadImage("img/loading.png");
		count = 0;

		// 进入时的动作
		ComboAction show = GameManage.cactMgr.create(true);
		// Both steps end at all-ones. The first starts from a colour whose first component is 0
		// and has a last argument of 0. The second keeps all-ones and has a last argument of 200.
		show.addAction(Color.To(new Colour(0f, 1f, 1f, 1f),
		                new Colour(1f, 1f, 1f, 1f), 200, 0));
		show.addAction(Color.To(new Colour(1f, 1f, 1f, 1f),
		               new Colour(1f, 1f, 1f, 1f), 200, 200));
		// The scene stores the combo's ID, not the combo object, as its show action.
		set_show_action(show.getID());
	}

	/**
	 * <p>方法说明: 初始化加载场景</p>
	 */
	@Override
	public void init() {
	}

	/**
	 * <p>方法说明: 进入加载场景</p>
	 */
	@Override
	public void enter() {
	}

	/**
	 * <p>方法说明: 离开加载场景</p>
	 */
	@Override
	public void exit() {
		GameManage.imgMgr.deleteImageset("loading");
	}

	/**
	 * <p>方法说明: 加载场景暂停</p>
	 */
	@Override
	public void pause() {
	}

	/**
	 * <p>方法说明: 重置加载场景</p>
	 */
	@Override
	public void resume() {
	}

	/**
	 * <p>方法说明 : Loading 加载场景的绘制</p>
	 * @param g Graphics 画图基类
	 */
	@Override
	public void paint(Graphics g) {
		// If the image manager returned no image for img/loading.png, paint draws nothing.
		if (back != null) {
			g.drawImage(back, 0.0f, 0.0f);
		}
	}

	/**
	 * <p>方法说明: 更新加载场景参数</p>
	 * <p>该方法会依赖于GameControl中的onLoading</p>
	 * @see GameControl#onLoading
	 */
	@Override
	public void upDate() {
		// Because of the post-increment, onLoading receives 0, then 1, up to 11. After the call
		// with 11, count is 12, so the check below calls hide(false).
		GameControl.onLoading(count++);
		if (count > 11) {
			hide(false);
		}
	}

	/**
	 * <p>方法说明: 加载场景动作结束处理（特效处理）</p>
	 * @param id Scene的id 
	 */
	@Override
	public void action_end(int id) {
	}

	/**
	 * <p>方法说明: 加载按键被按下时处理</p>
	 */
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	/**
	 * <p>方法说明: 加载按键移动时处理</p>
	 */
	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	/**
	 * <p>方法说明: 加载按键释放时处理</p>
	 */
	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}

	/**
	 * <p>方法说明: 加载键盘按键按下处理</p>
	 */
	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * <p>方法说明: 加载键盘按键释放处理</p>
	 */
	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
}
