/*
 * The base for props: PropManager updates each prop and discards it once hp is 0 or less.
 */
package com.zenvoria.intospace.prop;

import zenvoria.game.engine.window.Graphics;

public abstract class PropBase {
	public int hp;
	public float x;
	public float y;

	public abstract void UpDate();

	public abstract void Paint(Graphics g);
}
