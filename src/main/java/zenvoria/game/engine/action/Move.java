/*
 * Moves a position in a straight line from a start vector to an end vector. To makes a moving step
 * and By a fixed one.
 */
package zenvoria.game.engine.action;

import zenvoria.game.engine.opengl.Vector2;

/**
 * <p>
 * 
 * <b>移动动作</b>
 * 
 */

public class Move extends Action {

	Vector2 d_start;
	Vector2 d_end;

	{
		d_actionVal = new ActionDate();
		d_tag = ACTION_MOVE;
		d_duration = 0;
		d_delay = 0;
		// This result vector is reused on every countDate call, and By swaps in the caller's
		// vector instead.
		d_actionVal.d_move = new Vector2();
	}

	public Move() {
	}

	public static Move To(Vector2 start, Vector2 end, int duration, int delay) {
		Move m = new Move();
		m.d_start = start;
		m.d_end = end;
		m.d_delay = delay;
		m.d_duration = duration;
		return m;
	}

	public static Move To(float startA, float startB, float endA, float endB,
			int duration, int delay) {
		Move m = new Move();
		m.d_start = new Vector2(startA, startB);
		m.d_end = new Vector2(endA, endB);
		m.d_delay = delay;
		m.d_duration = duration;
		return m;
	}

	public static Move By(Vector2 v2) {
		Move m = new Move();
		m.d_end = v2;
		m.d_start = v2;
		m.d_actionVal.d_move = m.d_end;
		return m;
	}

	public static Move By(float a, float b) {
		Move move = new Move();
		move.d_start = move.d_end = new Vector2(a, b);
		move.d_actionVal.d_move = move.d_start;
		return move;
	}

	@Override
	public ActionDate countDate(int countTime) {
		// This is a reference test, so the float To always interpolates. For example, the pause
		// button going from (800,0) to (720,0) over 100 is at (760,0) at time 50. count stays
		// within 0 to 1 because ComboAction clamps time.
		if (d_end == d_start) {
			return d_actionVal;
		} else {
			float count = countTime / (float) d_duration;
			d_actionVal.d_move
					.setXY(
							d_start.getX()
									+ (count * (d_end.getX() - d_start.getX())),
							d_start.getY()
									+ (count * (d_end.getY() - d_start.getY())));

			return d_actionVal;
		}
	}

}
