/*
 * Joins actions into one timeline. addAction appends a step, ORs its tag into a property mask and
 * stretches the length to the latest delay plus duration. upDate(time, data) evaluates every step
 * at that time and stores each result in the matching ActionDate field. Instances come only from
 * the package-level create(), which ComboActionMgr calls.
 */
package zenvoria.game.engine.action;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * <p>
 * 
 * <b>动作组合</b>
 * 
 */

public class ComboAction {

	LinkedList<Action> d_array;
	int d_ID;
	public static final ComboAction DEFAULT = new ComboAction();

	/**
	 * <p>
	 * <b>动作组合数组</b>
	 * 
	 */
	static ComboAction create() {

		return new ComboAction();
	}

	/** {@link ComboAction#create()} **/
	private ComboAction() {
		d_array = new LinkedList<Action>();
		d_tag = 0;
	}

	/**
	 * <p>
	 * <b>添加组合动作</b>
	 * 
	 * @param action
	 *            添值动作
	 * 
	 * @return 动作
	 * 
	 */
	public ComboAction addAction(Action action) {
		d_array.add(action);
		d_tag |= action.d_tag;
		// For example, steps ending at 100 and 200 give 200. The combo's own d_delay is not
		// counted here.
		int duration = action.d_delay + action.d_duration;
		if (duration >= d_duration)
			d_duration = duration;
		return this;
	}

	/**
	 * <p>
	 * <b>刷新函数</b>
	 * 
	 */
	public void upDate(int time, ActionDate ad) {
		Iterator<Action> d_iterator = d_array.iterator();
		while (d_iterator.hasNext()) {
			Action action = d_iterator.next();
			// Each step runs on its own clock. Before its delay it is skipped and leaves the field
			// alone, and after its end it is held at its final value. Later steps with the same
			// tag overwrite earlier ones.
			int actionTime = time - action.d_delay;
			if (actionTime >= 0) {
				if (actionTime > action.d_duration)
					actionTime = action.d_duration;
				switch (action.d_tag) {
				case Action.ACTION_MOVE:
					// The field receives the step's own result object, so it changes whenever that
					// step is evaluated again.
					ad.d_move = action.countDate(actionTime).d_move;
					break;
				case Action.ACTION_SCALE:
					ad.d_sclae = action.countDate(actionTime).d_sclae;
					break;
				case Action.ACTION_ROTATE:
					ad.d_rotate = action.countDate(actionTime).d_rotate;
					break;
				case Action.ACTION_COLOUR:
					ad.d_colour = action.countDate(actionTime).d_colour;
					break;
				case Action.ACTION_ANCHOR:
					ad.d_anchor = action.countDate(actionTime).d_anchor;
					break;
				}

			}
		}
	}

	/**
	 * <p>
	 * <b>是否是永久动作</b>
	 * 
	 * @return 正常 / 永久
	 * 
	 */
	public boolean isStore() {
		// Combos with ID -1 come from ComboActionMgr.create(false) and are not registered.
		return d_ID == -1 ? false : true;
	}

	/**
	 * <p>
	 * <b>判断包含的标志</b>
	 * 
	 * @return 正常 / 包涵
	 * 
	 */
	public boolean isMove() {
		return (d_tag & Action.ACTION_MOVE) == Action.ACTION_MOVE;
	}

	public boolean isScale() {
		return (d_tag & Action.ACTION_SCALE) == Action.ACTION_SCALE;
	}

	public boolean isAnchor() {
		return (d_tag & Action.ACTION_ANCHOR) == Action.ACTION_ANCHOR;
	}

	public boolean isRotate() {
		return (d_tag & Action.ACTION_ROTATE) == Action.ACTION_ROTATE;
	}

	public boolean isColor() {
		return (d_tag & Action.ACTION_COLOUR) == Action.ACTION_COLOUR;
	}

	/**
	 * <p>
	 * <b>获取标志</b>
	 * 
	 * @return 标志位
	 * 
	 */
	public int getTag() {
		return d_tag;
	}

	public int getID() {
		return d_ID;
	}

	/**
	 * <p>
	 * <b>延时，时间</b>
	 * 
	 */
	private int d_delay;
	private int d_duration;
	private int d_tag;

	public int getDuration() {
		return d_duration;
	}

	public int getDelay() {
		return d_delay;
	}

	public void setDelay(int delay) {
		d_delay = delay;
	}

	ComboAction setID(int ID) {
		d_ID = ID;
		return this;
	}
}
