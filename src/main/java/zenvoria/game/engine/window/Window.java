/*
 * Base of the window tree. Each frame window_upDate moves a window's action on and runs its
 * update, then window_render works out its transform and colour from its parent and action before
 * it paints itself and then its children in order. Presses go from the topmost child down,
 * hit-testing through the inverted matrix; the window that takes a touch id also gets that id's
 * later moves and releases. show and hide fire events to the window and to its shown, unpaused
 * children, and may play combo actions, during which a hiding window still updates and draws.
 */
package zenvoria.game.engine.window;

import android.view.KeyEvent;

import com.zenvoria.intospace.GameManage;

import java.util.ArrayList;

import zenvoria.game.engine.action.ActionDate;
import zenvoria.game.engine.action.ActionPlay;
import zenvoria.game.engine.opengl.Colour;
import zenvoria.game.engine.opengl.Matrix3;
import zenvoria.game.engine.opengl.Vector2;

/**
 * 窗体：场景、层、按钮的基类。<br>
 * 子窗体按添加顺序保存，先画父窗体再画子窗体；触摸按下先给最上面的子窗体，再给父窗体。<br>
 * 本地坐标以窗体左上角为原点，范围 0..width x 0..height。
 */
public abstract class Window {
	/**
	 * 窗体状态：暂停的窗体照常绘制，但不更新也不接收触摸
	 */
	static final int STATE_PAUSE = 2;
	/**
	 * 根窗体的父数值：缩放1，白色，角度0
	 */
	static final NodeDate ROOT = new NodeDate();
	/**
	 * 本地坐标到屏幕坐标的变换（含父窗体）
	 */
	Matrix3 d_matrix;
	/**
	 * 实际的缩放、角度和颜色（含父窗体和动作），绘制时使用
	 */
	NodeDate d_realityDate;
	/**
	 * 窗体自身的位置、缩放、锚点（像素）、颜色、角度和状态
	 */
	NodeDate d_date;
	float d_width;
	float d_height;
	/**
	 * 句柄，由 GameManage.winMgr 分配
	 */
	protected int d_handle;
	Window d_father;
	ArrayList<Window> d_children;
	/**
	 * 是否显示；d_hiding 为正在播放隐藏动作，此时仍然绘制
	 */
	boolean d_show;
	boolean d_hiding;
	// 动作
	int d_showAction;
	int d_hideAction;
	int d_actionId;
	ActionPlay d_action;
	// 触摸
	int d_maxTouchCount;
	ArrayList<Integer> d_touchIds;
	Graphics d_graphics;
	Vector2 d_temp;

	public Window() {
		d_matrix = new Matrix3();
		d_realityDate = new NodeDate();
		d_date = new NodeDate();
		// -1 until GameManage.winMgr gives a handle when the window is added as a child.
		d_handle = -1;
		d_children = new ArrayList<Window>();
		d_show = true;
		d_hiding = false;
		d_showAction = -1;
		d_hideAction = -1;
		d_actionId = -1;
		d_action = new ActionPlay();
		// Ten touches at once by default; presses past the limit go on to the parent.
		d_maxTouchCount = 10;
		d_touchIds = new ArrayList<Integer>();
		d_graphics = new Graphics(this);
		d_temp = new Vector2();
	}

	public abstract void paint(Graphics g);

	public abstract void upDate();

	/**
	 * 动作播放结束
	 * @param id 结束的组合动作id
	 */
	public abstract void action_end(int id);

	/**
	 * 本窗体事件：10 被显示，9 被隐藏
	 */
	public abstract void this_event(int event);

	public abstract void child_event(int event, int handle);

	/**
	 * 父窗体事件：10 父窗体获得焦点，9 父窗体失去焦点
	 */
	public abstract void father_event(int event);

	public abstract boolean OnTouchPressed(int id, float x, float y);

	public abstract boolean OnTouchMoved(int id, float x, float y);

	public abstract boolean OnTouchReleased(int id, float x, float y);

	public abstract boolean KeyPressed(int keyCode, KeyEvent event);

	public abstract boolean KeyReleased(int keyCode, KeyEvent event);

	/// 属性
	public void setSize(float w, float h) {
		d_width = w;
		d_height = h;
	}

	/**
	 * 锚点在父窗体中的位置
	 */
	public void setPosition(float x, float y) {
		d_date.pos.setXY(x, y);
	}

	/**
	 * 锚点，单位为像素
	 */
	public void setAnchor(float px, float py) {
		d_date.anchor.setXY(px, py);
	}

	/**
	 * 锚点，为大小的比例
	 */
	public void setAnchorf(float fx, float fy) {
		// Uses the size at the time of the call, so call setSize first; a later size change does
		// not move the anchor.
		d_date.anchor.setXY(fx * d_width, fy * d_height);
	}

	public float width() {
		return d_width;
	}

	public float height() {
		return d_height;
	}

	public int getHandle() {
		return d_handle;
	}

	/**
	 * 1 为激活
	 */
	public void set_state(int state) {
		d_date.state = state;
	}

	public void setPause() {
		d_date.state = STATE_PAUSE;
	}

	public void setResume() {
		// Resume sets the state to 1 whatever it was before.
		d_date.state = 1;
	}

	public void setMaxTouchCount(int n) {
		d_maxTouchCount = n;
	}

	/// 子窗体
	public void addChild(Window w) {
		if (w == null) {
			return;
		}
		GameManage.winMgr.addWindow(w);
		w.d_father = this;
		d_children.add(w);
	}

	public void removeChild(int handle) {
		for (int i = 0; i < d_children.size(); i++) {
			if (d_children.get(i).d_handle == handle) {
				// Clearing the father makes the update and render loops, which work on copies of
				// the child list, skip a window removed during the same frame.
				d_children.remove(i).d_father = null;
				GameManage.winMgr.removeWindow(handle);
				return;
			}
		}
	}

	/// 显示和隐藏
	public void set_show_action(int comboId) {
		d_showAction = comboId;
	}

	public void set_hide_action(int comboId) {
		d_hideAction = comboId;
	}

	/**
	 * 显示，is_play_action 为true时播放显示动作
	 */
	public void show(boolean is_play_action) {
		// Showing a window that is already shown does nothing, so no events fire and no action
		// restarts.
		if (d_show) {
			return;
		}
		d_show = true;
		d_hiding = false;
		if (is_play_action && d_showAction != -1) {
			play_action(d_showAction, 1.0f);
		} else {
			// Stopping puts the action values back to normal, so the window shows at its plain
			// position, scale and colour.
			stop_action();
		}
		this_event(10);
		father_event_children(10);
	}

	/**
	 * 隐藏，is_play_action 为true时播放隐藏动作，动作结束后才不再绘制；隐藏中再次调用不起作用
	 */
	public void hide(boolean is_play_action) {
		if (!d_show) {
			return;
		}
		d_show = false;
		// Children hear the hide before this_event(9), while show tells them after this_event(10).
		father_event_children(9);
		if (is_play_action && d_hideAction != -1) {
			d_hiding = true;
			play_action(d_hideAction, 1.0f);
		} else {
			stop_action();
		}
		this_event(9);
	}

	/**
	 * 播放组合动作，-1 为无动作
	 */
	public void play_action(int comboId, float speed) {
		if (comboId == -1) {
			return;
		}
		d_actionId = comboId;
		d_action.setComboAction(GameManage.cactMgr.getComobAction(comboId));
		d_action.play(speed);
	}

	public boolean isPlayActoin() {
		return d_action.isPlay();
	}

	// 结束动作并还原动作数值
	void stop_action() {
		d_action.finish();
		d_action.getActionDate().normal();
	}

	// 通知显示中且未暂停的子窗体
	void father_event_children(int event) {
		// Iterates over a copy so handlers can add or remove children during the loop.
		for (Window w : d_children.toArray(new Window[0])) {
			if (w.d_show && w.d_date.state != STATE_PAUSE) {
				w.father_event(event);
			}
		}
	}

	/// 每帧
	public void window_upDate() {
		if (!d_show && !d_hiding) {
			return;
		}
		if (d_action.isPlay()) {
			d_action.upDate();
			// A finished hide action clears d_hiding, so the window stops updating and drawing;
			// action_end gets the last combo id played.
			if (d_action.getState() == ActionPlay.FINISH) {
				d_hiding = false;
				action_end(d_actionId);
			}
		}
		// 隐藏动作刚结束的窗体不再更新
		if (!d_show && !d_hiding || d_date.state == STATE_PAUSE) {
			return;
		}
		upDate();
		for (Window w : d_children.toArray(new Window[0])) {
			// Children removed earlier in this pass no longer have this window as father and are
			// skipped.
			if (w.d_father == this) {
				w.window_upDate();
			}
		}
	}

	public void window_render() {
		if (!d_show && !d_hiding) {
			return;
		}
		// Working out the matrix before painting, and the parent before its children, means each
		// child uses this frame's parent matrix.
		count();
		paint(d_graphics);
		for (Window w : d_children.toArray(new Window[0])) {
			if (w.d_father == this) {
				w.window_render();
			}
		}
	}

	// 由自身、动作和父窗体算出变换矩阵和实际数值：移动相加，缩放和颜色相乘，角度相加
	void count() {
		ActionDate ad = d_action.getActionDate();
		NodeDate father = d_father == null ? ROOT : d_father.d_realityDate;
		float angle = d_date.angle + ad.d_rotate;
		// For example, own scale 0.5 with action scale 1 and a parent real scale of 2 gives a real
		// scale of 1.
		float sx = d_date.scale.d_x * ad.d_sclae.d_x;
		float sy = d_date.scale.d_y * ad.d_sclae.d_y;
		d_matrix.set(d_father == null ? null : d_father.d_matrix,
				d_date.pos.d_x + ad.d_move.d_x, d_date.pos.d_y + ad.d_move.d_y, angle, sx, sy,
				d_date.anchor.d_x + ad.d_anchor.d_x, d_date.anchor.d_y + ad.d_anchor.d_y);
		Colour c = d_date.colour;
		Colour a = ad.d_colour;
		Colour f = father.colour;
		// Colours multiply channel by channel. For example, own alpha 0.5, action 1 and parent 0.5
		// give 0.25, so fading a parent fades its whole subtree.
		d_realityDate.colour.setARGB(c.d_alpha * a.d_alpha * f.d_alpha, c.d_red * a.d_red * f.d_red,
				c.d_green * a.d_green * f.d_green, c.d_blue * a.d_blue * f.d_blue);
		d_realityDate.scale.setXY(sx * father.scale.d_x, sy * father.scale.d_y);
		d_realityDate.angle = angle + father.angle;
	}

	/// 触摸
	/**
	 * 按下给最上面的、显示中且未暂停的、包含该点的窗体（先子窗体后父窗体），直到有窗体返回true；
	 * 返回true的窗体记下该触摸点，之后的移动和抬起都给它，即使在窗体外
	 */
	public boolean window_touch_pressed(int id, float x, float y) {
		if (!d_show || d_date.state == STATE_PAUSE) {
			return false;
		}
		// 只给按下时已显示的子窗体，处理中才显示的窗体不参与这次按下
		ArrayList<Window> list = new ArrayList<Window>();
		for (Window w : d_children.toArray(new Window[0])) {
			if (w.d_show && w.d_date.state != STATE_PAUSE) {
				list.add(w);
			}
		}
		// Children later in the list are drawn on top, so they are asked first.
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).window_touch_pressed(id, x, y)) {
				return true;
			}
		}
		d_temp.setXY(x, y);
		// The press is tested in local, unscaled coordinates, so rotated or scaled windows
		// hit-test on their real shape.
		d_matrix.Inverse(d_temp, d_temp);
		// A window that refuses the press through OnTouchPressed does not capture it, and the
		// press falls back to its parent.
		if (d_temp.d_x >= 0 && d_temp.d_x < d_width && d_temp.d_y >= 0 && d_temp.d_y < d_height
				&& d_touchIds.size() < d_maxTouchCount && OnTouchPressed(id, d_temp.d_x, d_temp.d_y)) {
			d_touchIds.add(id);
			return true;
		}
		return false;
	}

	public boolean window_touch_moved(int id, float x, float y) {
		boolean found = false;
		for (Window w : d_children.toArray(new Window[0])) {
			// Every child is visited, hidden or paused ones too, so a window that captured a touch
			// before hiding still gets its moves.
			found |= w.window_touch_moved(id, x, y);
		}
		if (d_touchIds.contains(id)) {
			d_temp.setXY(x, y);
			d_matrix.Inverse(d_temp, d_temp);
			OnTouchMoved(id, d_temp.d_x, d_temp.d_y);
			return true;
		}
		return found;
	}

	public boolean window_touch_Released(int id, float x, float y) {
		boolean found = false;
		for (Window w : d_children.toArray(new Window[0])) {
			found |= w.window_touch_Released(id, x, y);
		}
		// Removes by object, not by index; it returns false when this window never captured the
		// id, so only the capturing window gets OnTouchReleased.
		if (d_touchIds.remove((Integer) id)) {
			d_temp.setXY(x, y);
			d_matrix.Inverse(d_temp, d_temp);
			OnTouchReleased(id, d_temp.d_x, d_temp.d_y);
			return true;
		}
		return found;
	}
}
