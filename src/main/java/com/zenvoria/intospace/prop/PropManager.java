/*
 * Holds a fixed number of prop slots. Paint and UpDate walk every slot and skip nulls. UpDate
 * frees a slot right after the update that brings that prop's hp to 0 or below. Create fills only
 * the first empty slot, and drops the request when no slot is free.
 */
package com.zenvoria.intospace.prop;

import zenvoria.game.engine.window.Graphics;

public class PropManager {
	/**
	 * 道具列表
	 */

	public PropBase prop[];
	
	public int length;

	public PropManager(int max) {
		length = max;
		prop = new PropBase[length];
	}

	/**
	 * 绘制该层
	 * 
	 * @param g
	 */
	public void Paint(Graphics g) {
		for (int i = 0; i < prop.length; i++) {
			if (prop[i] != null) {
				prop[i].Paint(g);
			}
		}
	}

	/**
	 * 更新该层
	 */
	public void UpDate() {
		for (int i = 0; i < prop.length; i++) {
			if (prop[i] != null) {
				prop[i].UpDate();
				if (prop[i].hp <= 0) {
					prop[i] = null;
				}
			}
		}
	}

	/**
	 * 创建道具
	 * 
	 * @param type
	 * @param _x
	 * @param _y
	 */
	public void Create(int type,float _x,float _y) {
		for (int i = 0; i < prop.length; i++) {
			if (prop[i] == null) {
				// Types other than 0, 1 and 3 leave the slot empty, and the outer break still
				// stops the search.
				switch (type) {
				case 0:
					prop[i] = new prop_clock();
					break;
				case 1:
					prop[i] = new prop_stars(_x, _y);
					break;
				case 3:
					prop[i] = new prop_coinJiShu2(_x, _y);
					break;
				default:
					break;
				}
				break;
			}
		}
	}
}
