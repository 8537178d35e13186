/*
 * Holds the position, horizontal speed and image of one background tile, which bkgmng creates,
 * scrolls and draws.
 */
package com.zenvoria.intospace.background;

import java.util.Random;

import zenvoria.game.engine.opengl.Image;

public class Bkg {//背景元素
	public float x;
	public float y;
	public float yuanX;
	public float yuanY;
	float vx;
	int stage;
	int shakeStatus;
	int shakeStatustime;
	Image im;
	Random r;
    public Bkg(float _x,float _y,float _vx,Image _im)
    {
    	x=_x;
    	y=_y;
    	vx=_vx;
    	im=_im;
    	r=new Random();
    }
}
