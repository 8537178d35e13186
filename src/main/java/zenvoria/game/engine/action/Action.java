/*
 * Base type for one timed animation step. A subclass keeps start and end values, a delay and a
 * duration, and countDate gives its value at a given time. The d_tag bit tells ComboAction which
 * ActionDate field receives that value.
 */
package zenvoria.game.engine.action;

import zenvoria.game.engine.opengl.Colour;
import zenvoria.game.engine.opengl.Vector2;

public abstract class Action {
	int d_delay; // 延时
	int d_duration; // 动画时间
	int d_tag; // 标志位

	/**
	 * Each subclass creates its own instance, and countDate hands back that same object on every
	 * call.
	 */
	ActionDate d_actionVal; // 返回值结构

	public static final int ACTION_MOVE = 1; // 移动标志位
	public static final int ACTION_SCALE = 1 << 1; // 缩放标志位
	public static final int ACTION_ROTATE = 1 << 2; // 旋转标志位
	public static final int ACTION_COLOUR = 1 << 3; // 颜色标志位
	public static final int ACTION_ANCHOR = 1 << 4; // 锚点标志位

	public static final float DEFAULT_ROTATE = 0.0f;
	public static final Vector2 DEFAULT_MOVE = new Vector2(0.0f, 0.0f);
	public static final Vector2 DEFAULT_SCALE = new Vector2(1f, 1f);
	public static final Vector2 DEFAULT_ANCHOR = new Vector2(0.0f, 0.0f);
	public static final Colour DEFAULT_COLOUR = new Colour(255, 255, 255,
			255);

	public abstract ActionDate countDate(int countTime);
	
	public void setDelay(int delay) { d_delay = delay; }
	public void setDuration(int duration) { d_duration = duration; }

}
