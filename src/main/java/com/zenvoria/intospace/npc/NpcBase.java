/*
 * Abstract base for the NPCs NpcManager pools, holding the hp and position the manager reads, plus
 * per-frame update and paint hooks.
 */
package com.zenvoria.intospace.npc;

import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

/**
 * 精灵基类
 * 
 */
public abstract class NpcBase extends HitObject{
	public int hp;
	public float x;
	public float y;
	public abstract void UpDate();
	public abstract void Paint(Graphics g);
	
}
