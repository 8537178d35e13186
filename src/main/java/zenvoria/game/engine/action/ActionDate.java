/*
 * Holds one frame of a ComboAction, with one value per animatable property, all reset from the
 * Action defaults.
 */
package zenvoria.game.engine.action;

import zenvoria.game.engine.opengl.Colour;
import zenvoria.game.engine.opengl.Vector2;

public class ActionDate {
	public float d_rotate; // 旋转值
	public Vector2 d_move; // 移动值
	public Vector2 d_sclae; // 缩放值
	public Vector2 d_anchor; // 锚点值
	public Colour d_colour; // 颜色值

	public static ActionDate DEFAULT = new ActionDate();
	public ActionDate() {
		normal();
	}

	/**
	 * Assigns the shared static defaults by reference, so changing these objects in place would
	 * alter the defaults everywhere.
	 */
	public void normal() {
		d_move = Action.DEFAULT_MOVE;
		d_sclae = Action.DEFAULT_SCALE;
		d_anchor = Action.DEFAULT_ANCHOR;
		d_rotate = Action.DEFAULT_ROTATE;
		d_colour = Action.DEFAULT_COLOUR;
	}
}
