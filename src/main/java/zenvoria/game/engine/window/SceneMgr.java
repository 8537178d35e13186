/*
 * A control layer whose children are the scenes. addScene adds each one hidden and may initialise
 * it, and getScene finds a scene by name among the children.
 */
package zenvoria.game.engine.window;

/**
 * 场景管理器：场景都是它的子窗体；它本身是没有行为的控制层
 */
public class SceneMgr extends ControlLayer {

	/**
	 * 添加一个隐藏的场景
	 * @param isInit 为true时立即调用场景的init()
	 */
	public void addScene(Scene s, boolean isInit) {
		addChild(s);
		// The scene is added hidden, so it is not updated, drawn or touched until it is shown.
		s.d_show = false;
		if (isInit) {
			s.init();
		}
	}

	/**
	 * 按名字找场景，没有时返回null
	 */
	public Scene getScene(String name) {
		for (Window w : d_children) {
			// The first match in adding order is returned, so a later scene with the same name is
			// never found.
			if (w instanceof Scene && ((Scene) w).getName().equals(name)) {
				return (Scene) w;
			}
		}
		return null;
	}
}
