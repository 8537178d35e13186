/*
 * Keeps up to thirty background tiles in a fixed array. create fills the first free slot, upDate
 * moves each tile's y by a time-scaled speed and wraps it, and paint draws each tile as a vertical
 * stack of copies.
 */
package com.zenvoria.intospace.background;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.activity.GameActivity;

import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.window.Graphics;

public class bkgmng {//背景管理类
	public int length=30;
	/**
	 * Sized from length at construction, so length must stay declared above it (else it would
	 * still be 0), and changing length later does not resize.
	 */
	public Bkg[] bkg=new Bkg[length];
    public int time;
    public bkgmng()
    {
    	
    }
    
    public void paint(Graphics g)
    {
    	for(int i=0;i<bkg.length;i++)
    	{
    		if(bkg[i]!=null)
    		{
        		// Ten copies are drawn, offset by -2 through 7 image heights from y.
        		g.drawImagef(bkg[i].im, bkg[i].x, bkg[i].y+bkg[i].im.height()*7, 0.5f, 0.0f, 1.0f, 1.0f, 0, 0xffffffff);
        		g.drawImagef(bkg[i].im, bkg[i].x, bkg[i].y+bkg[i].im.height()*6, 0.5f, 0.0f, 1.0f, 1.0f, 0, 0xffffffff);
        		g.drawImagef(bkg[i].im, bkg[i].x, bkg[i].y+bkg[i].im.height()*5, 0.5f, 0.0f, 1.0f, 1.0f, 0, 0xffffffff);        		     		
        		g.drawImagef(bkg[i].im, bkg[i].x, bkg[i].y+bkg[i].im.height()*4, 0.5f, 0.0f, 1.0f, 1.0f, 0, 0xffffffff);
        		g.drawImagef(bkg[i].im, bkg[i].x, bkg[i].y+bkg[i].im.height()*3, 0.5f, 0.0f, 1.0f, 1.0f, 0, 0xffffffff);
        		g.drawImagef(bkg[i].im, bkg[i].x, bkg[i].y+bkg[i].im.height()*2, 0.5f, 0.0f, 1.0f, 1.0f, 0, 0xffffffff);   
        		g.drawImagef(bkg[i].im, bkg[i].x, bkg[i].y+bkg[i].im.height()*1, 0.5f, 0.0f, 1.0f, 1.0f, 0, 0xffffffff);        		
        		
        		g.drawImagef(bkg[i].im, bkg[i].x, bkg[i].y, 0.5f, 0.0f, 1.0f, 1.0f, 0, 0xffffffff);        		
        		g.drawImagef(bkg[i].im, bkg[i].x, bkg[i].y-bkg[i].im.height(), 0.5f, 0.0f, 1.0f, 1.0f, 0, 0xffffffff);
        		g.drawImagef(bkg[i].im, bkg[i].x, bkg[i].y-bkg[i].im.height()*2, 0.5f, 0.0f, 1.0f, 1.0f, 0, 0xffffffff);
    		}
    	}
    }
    
    public void upDate()
    {
     	for(int i=0;i<bkg.length;i++)
    	{
    		if(bkg[i]!=null)
    		{
				if (!Content.gameOver) {
					// Stops while Content.gameOver is set; the wrapping below still runs.
					bkg[i].y += Content.bgSpeedNormal * GameActivity.lastTime()* Content.bgSpeedUp;
				}
				// With height 100, y 150 drops to 50 here and returns to 150 below, while y 40
				// becomes 140.
				if (bkg[i].y >= bkg[i].im.height()) {
					bkg[i].y -= bkg[i].im.height();
				}
				if (bkg[i].y <= bkg[i].im.height()) {
					bkg[i].y += bkg[i].im.height();
				}
    		}
    	}
    }
    
    public void create(float _x,float _y,float _vx,Image _im)
    {
    	// When all thirty slots are used, the call adds nothing and reports nothing.
    	for(int i=0;i<bkg.length;i++)
    	{
    		if(bkg[i]==null)
    		{
    			bkg[i]=new Bkg(_x,_y,_vx,_im);
    			break;
    		}
    	}
    }
    

}
