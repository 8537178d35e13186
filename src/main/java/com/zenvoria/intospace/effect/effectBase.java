/*
 * Abstract effect with a position and an hp counter; effectManager removes any effect whose hp
 * drops to zero or below.
 */
package com.zenvoria.intospace.effect;

import zenvoria.game.engine.window.Graphics;

/**
 * 效果基类
 */
public abstract class effectBase {
	int hp ;
	public float x ;
	public float y ;
	
	public abstract void paint(Graphics g);
	public abstract void upDate();
}
