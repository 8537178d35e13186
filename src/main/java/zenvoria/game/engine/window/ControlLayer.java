/*
 * A Window subclass whose overrides are all empty: it paints nothing, updates nothing, ignores
 * action and event notifications and returns false from each touch and key handler, so everything
 * it does comes from the Window base class.
 */
package zenvoria.game.engine.window;

import android.view.KeyEvent;

/*
 * 控制层
 * */
public class ControlLayer extends Window {

	@Override
	public void action_end(int id) {

	}
	/*
	 * 控件事件，子控件触摸、按下、或者本控件触摸、按下、开始拖拽、结束拖拽
	 * */
	@Override
	public void this_event(int event) {

	}
	/*
	 * 父控件事件，子控件被唤出，主动隐藏，而被发送，告知的事件
	 * */
	@Override
	public void father_event(int event) {

	}
	/**
	 * False marks the press as not consumed.
	 */
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}
	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}
	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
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
	@Override
	public void upDate() {
	}
	@Override
	public void paint(Graphics g) {

	}
	@Override
	public void child_event(int event, int handle) {

	}
}
