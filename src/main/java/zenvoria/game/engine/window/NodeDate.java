/*
 * Plain data holder; its fields are package-private, so only this package reads or writes them.
 */
package zenvoria.game.engine.window;

import zenvoria.game.engine.opengl.Colour;
import zenvoria.game.engine.opengl.Vector2;

/**
 * 此类用于窗口的动作，保存现在的动画状态
 * 和结束动画后的动画状态
 */
class NodeDate {
	/**
	 * 位置
	 */
	Vector2 pos;
	/**
	 * 缩放
	 */
	Vector2 scale;
	/**
	 * 锚点
	 */
	Vector2 anchor;
	/**
	 * 颜色
	 */
	Colour colour;
	/**
	 * 角度
	 */
	float angle;
	/**
	 * 窗体状态
	 */
	int state;
	
	public NodeDate()
	{
		pos=new Vector2();
		// Scale defaults to 1,1; position, anchor and angle start at zero.
		scale=new Vector2(1.0f, 1.0f);
		anchor=new Vector2();
		colour=new Colour();
		angle=0.0f;
		state=0;
	}
}
