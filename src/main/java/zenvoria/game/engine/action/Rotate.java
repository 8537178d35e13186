/*
 * Turns a rotation linearly from a start angle to an end angle. To interpolates, while By holds a
 * fixed value.
 */
package zenvoria.game.engine.action;

/**
 * <p>
 * 
 * <b>旋转动作</b>
 * 
 */

public class Rotate extends Action {

	float d_start;
	float d_end;

	{
		d_actionVal = new ActionDate();
		d_tag = ACTION_ROTATE;
		d_duration = 0;
		d_delay = 0;
		d_actionVal.d_rotate = DEFAULT_ROTATE;
	}

	public Rotate() {
	}

	public static Rotate To(float start, float end, int duration, int delay) {
		Rotate r = new Rotate();
		r.d_start = start;
		r.d_end = end;
		r.d_delay = delay;
		r.d_duration = duration;
		return r;
	}

	public static Rotate By(float rotate) {
		Rotate r = new Rotate();
		r.d_end  = rotate;
		r.d_start = rotate;
		r.d_actionVal.d_rotate = r.d_end;
		return r;
	}

	@Override
	public ActionDate countDate(int countTime) {
		// The floats are compared by value, so equal start and end skip interpolation. Otherwise 0
		// to 90 over 100 gives 45 at time 50.
		if (d_end == d_start) {
			return d_actionVal;
		} else {
			float count = countTime / (float) d_duration;
			d_actionVal.d_rotate = d_start
									+ (count * (d_end - d_start));

			return d_actionVal;
		}
	}

}
