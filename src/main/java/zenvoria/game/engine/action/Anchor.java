/*
 * Moves an anchor point in a straight line from a start vector to an end vector. To builds a
 * moving anchor and By a fixed one.
 */
package zenvoria.game.engine.action;

import zenvoria.game.engine.opengl.Vector2;

/**
 * <p>
 * 
 * <b>锚点动作</b>
 * 
 */

public class Anchor extends Action {

	Vector2 d_start;
	Vector2 d_end;

	{
		d_actionVal = new ActionDate();
		d_tag = ACTION_ANCHOR;
		d_duration = 0;
		d_delay = 0;
		d_actionVal.d_anchor = new Vector2();
	}

	public Anchor() {
	}

	public static Anchor To(Vector2 start, Vector2 end, int duration, int delay) {
		Anchor a = new Anchor();
		a.d_start = start;
		a.d_end = end;
		a.d_delay = delay;
		a.d_duration = duration;
		return a;
	}

	public static Anchor To(float startA, float startB, float endA,
			float endB, int duration, int delay) {
		Anchor a = new Anchor();
		a.d_start = new Vector2(startA, startB);
		a.d_end = new Vector2(endA, endB);
		a.d_delay = delay;
		a.d_duration = duration;
		return a;
	}

	/**
	 * Start, end and the result are all the caller's vector, so countDate returns it unchanged at
	 * every time.
	 */
	public static Anchor By(Vector2 anchor) {
		Anchor a = new Anchor();
		a.d_end = anchor;
		a.d_start = anchor;
		a.d_actionVal.d_anchor = a.d_end;
		return a;
	}

	public static Anchor By(float a, float b) {
		Anchor anchor = new Anchor();
		anchor.d_start = anchor.d_end = new Vector2(a, b);
		anchor.d_actionVal.d_anchor = anchor.d_start;
		return anchor;
	}

	@Override
	public ActionDate countDate(int countTime) {
		// This is a reference test, so the float To always interpolates. count is time over
		// duration, which runs 0 to 1 because ComboAction clamps time. For example, start (0,0)
		// and end (10,20) at time 25 of 100 give (2.5,5), written into the action's own vector.
		if (d_end == d_start) {
			return d_actionVal;
		} else {
			float count = countTime / (float) d_duration;
			d_actionVal.d_anchor
					.setXY(
							d_start.getX()
									+ (count * (d_end.getX() - d_start.getX())),
							d_start.getY()
									+ (count * (d_end.getY() - d_start.getY())));

			return d_actionVal;
		}

	}
}
