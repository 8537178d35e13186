/*
 * Abstract scene window covering the whole back buffer, found by its unique name through
 * GameManage.sceneMgr. Subclasses fill in init, enter, exit, pause and resume, and this_event and
 * father_event turn event codes into those calls. gotoScene hides this scene and shows another,
 * showScene pauses this one and shows another, and back2Scene hides this one and resumes the named
 * scene.
 */
package zenvoria.game.engine.window;

import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;

import zenvoria.game.engine.ControlAction;

/**
 * 描述：场景控件，实现场景的多层管理，该类不允许实例化，只允许继承<br>
 */
public abstract class Scene extends Window {
	/**
	 * 场景的名字
	 */
	String d_name;

	/// 构造函数
	/**
	 * 构造函数
	 * @param name 场景的名字，根据场景名在场景管理器找到该场景，注意不可重复！！
	 */
	public Scene(String name) {
		d_name = name;
		// 初始化为画布大小
		this.setSize(GameActivity.d_bufWidth, GameActivity.d_bufHeight);
		this.setPosition(GameActivity.d_bufWidth / 2.0f,
				GameActivity.d_bufHeight / 2.0f);
		this.setAnchorf(0.5f, 0.5f);
		set_hide_action(ControlAction.control_hide);
		set_show_action(ControlAction.control_show);
	}
	/*
	 * 应用于场景事件
	 * */
	public void event(int event) {

	}

	@Override
	public void show(boolean is_play_action) {
		super.show(is_play_action);
		this.set_state(1);
	}

	public abstract void init();

	public abstract void pause();

	public abstract void resume();

	/**
	 * 描述：场景从隐藏到被显示执行此回调
	 */
	public abstract void enter();

	/**
	 * 场景从显示到隐藏执行此回调
	 * 
	 */
	public abstract void exit();

	/**
	 * 获取场景名称
	 * 
	 * @return 返回该场景的名称
	 */
	public String getName() {
		return d_name;
	}

	@Override
	public void this_event(int event) {
		event(event);
		// event() sees every code first; then 9 calls exit(), 10 calls enter(), and any other code
		// goes no further.
		switch (event) {
		case 9:
			exit();
			break;
		case 10:
			enter();
			break;
		default:
			break;
		}
	}

	@Override
	public void child_event(int event, int handle) {

	}

	@Override
	public void father_event(int event) {
		switch (event) {
		case 9:
			// 我失去焦点执行pause()
			pause();
			break;
		case 10:
			// 我获得焦点执行resume()
			resume();
			break;
		default:
			break;
		}
	}

	/**
	 * 场景转到另外一个场景，当前场景隐藏，另外一个场景显示
	 * 
	 * @param name
	 * @param is_play_action
	 */
	public void gotoScene(String name, boolean is_play_action) {
		hide(false);
		GameManage.sceneMgr.getScene(name).show(is_play_action);
	}

	/**
	 * 显示另外一个场景，当前场景暂停
	 * 
	 * @param name
	 * @param is_play_action
	 */
	public void showScene(String name, boolean is_play_action) {
		// This scene is not hidden here: its pause() hook runs and setPause() is applied before
		// the named scene is shown.
		pause();
		setPause();
		GameManage.sceneMgr.getScene(name).show(is_play_action);
	}

	/**
	 * 回到之前的场景（隐藏掉该场景，唤醒之前的场景）
	 * 
	 * @param name
	 */
	public void back2Scene(String name) {
		hide(false);
		// The named scene is resumed but not shown again, so this pairs with showScene's
		// setPause()/pause() rather than with gotoScene.
		GameManage.sceneMgr.getScene(name).setResume();
		GameManage.sceneMgr.getScene(name).resume();
	}

} // end of scene
