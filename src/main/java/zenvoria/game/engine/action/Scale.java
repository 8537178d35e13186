/*
 * Scales linearly from a start vector to an end vector. To makes a changing scale and By a fixed
 * one.
 */
package zenvoria.game.engine.action;

import zenvoria.game.engine.opengl.Vector2;

/**
 * <p>
 * 
 * <b>缩放动作</b>
 * 
 */

public class Scale extends Action {

	Vector2 d_start;
	Vector2 d_end;

	{
		d_actionVal = new ActionDate();
		d_tag = ACTION_SCALE;
		d_duration = 0;
		d_delay = 0;
		// This result vector is rewritten on each countDate call, and By replaces it with the
		// caller's vector.
		d_actionVal.d_sclae = new Vector2();
	}

	public Scale() {
	}

	public static Scale To(Vector2 start, Vector2 end, int duration, int delay) {
		Scale s = new Scale();
		s.d_start = start;
		s.d_end = end;
		s.d_delay = delay;
		s.d_duration = duration;
		return s;
	}

	public static Scale To(float startA, float startB, float endA, float endB,
			int duration, int delay) {
		Scale s = new Scale();
		s.d_start = new Vector2(startA, startB);
		s.d_end = new Vector2(endA, endB);
		s.d_delay = delay;
		s.d_duration = duration;
		return s;
	}

	public static Scale By(Vector2 v2) {
		Scale s = new Scale();
		s.d_end = v2;
		s.d_start = v2;
		s.d_actionVal.d_sclae = s.d_end;
		return s;
	}

	public static Scale By(float a, float b) {
		Scale s = new Scale();
		s.d_start = s.d_end = new Vector2(a, b);
		s.d_actionVal.d_sclae = s.d_start;
		return s;
	}

	@Override
	public ActionDate countDate(int countTime) {
		// This is a reference test, so the float To always interpolates. For example, a button
		// press from (1,1) to (0.95,0.95) over 30 is at (0.975,0.975) at time 15.
		if (d_end == d_start) {
			return d_actionVal;
		} else {
			float count = countTime / (float) d_duration;
			d_actionVal.d_sclae
					.setXY(
							d_start.getX()
									+ (count * (d_end.getX() - d_start.getX())),
							d_start.getY()
									+ (count * (d_end.getY() - d_start.getY())));

			return d_actionVal;
		}
	}

}
