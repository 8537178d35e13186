/*
 * Fades a Colour linearly between two colours, with alpha, red, green and blue interpolated
 * separately.
 */
package zenvoria.game.engine.action;

import zenvoria.game.engine.opengl.Colour;

/**
 * 
 * <b>颜色动作</b>
 * 
 */
public class Color extends Action{
	
	Colour d_start;
	Colour d_end;
	{
		d_actionVal = new ActionDate();
		d_tag = ACTION_COLOUR;
		d_duration = 0;
		d_delay = 0;
		d_actionVal.d_colour = new Colour();
	}
	
	public Color(){
	}
	
	public static Color To(Colour start, Colour end, int duration, int delay){
		Color c = new Color();
		c.d_start = start;
		c.d_end = end;
		c.d_delay = delay;
		c.d_duration = duration;
		return c;		
	}
	
	/**
	 * Start, end and the result are one object, so the colour never changes.
	 */
	public static Color By(Colour colour){
		Color c = new Color();
		c.d_end  = colour;
		c.d_start = colour;
		c.d_actionVal.d_colour = c.d_end;
		return c;
	}

	@Override
	public ActionDate countDate(int countTime) {
		// This is a reference test. Two separate colours with equal values still take the
		// interpolation and give constant output. Each channel is start + count * (end - start),
		// where count = time / duration.
		if(d_end == d_start){
			return d_actionVal;
		}else{
			float count = countTime / (float)d_duration;
			d_actionVal.d_colour.setARGB(d_start.getAlpha() + count * (d_end.getAlpha() - d_start.getAlpha()),
										 d_start.getRed() + count * (d_end.getRed() - d_start.getRed()),
										 d_start.getGreen() + count * (d_end.getGreen() - d_start.getGreen()),
										 d_start.getBlue() + count * (d_end.getBlue() - d_start.getBlue()));
			return d_actionVal;
		}
	}

}
