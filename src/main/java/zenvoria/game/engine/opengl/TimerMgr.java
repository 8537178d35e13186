/*
 * Keeps timers in a list indexed by the id that request_timer returns. All timing reads listTime,
 * which callers must set each frame, so a timer only moves forward when listTime changes. Pausing
 * stores the pause time and resuming shifts the start by the paused span. Run time is scaled by
 * the play speed and capped at the duration, and overtime is worked out on each read rather than
 * stored.
 */
package zenvoria.game.engine.opengl;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 计时器管理：所有计时器都以 listTime（GameActivity 每帧写入的时间）计时
 */
public class TimerMgr {
	public static final int STATE_STOP = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_PAUSE = 2;
	public static final int STATE_OVERTIME = 3;

	/**
	 * 当前帧的时间（毫秒）
	 */
	public long listTime;

	ArrayList<Timer> d_timers = new ArrayList<Timer>();
	/**
	 * Released ids wait here and are handed out again first-in first-out; their slots stay in
	 * d_timers until then.
	 */
	LinkedList<Integer> d_releaseList = new LinkedList<Integer>();

	static class Timer {
		long d_start;
		long d_pauseTime;
		int d_duration;
		float d_speed = 1.0f;
		int d_state = STATE_STOP;
	}

	/**
	 * 申请一个计时器，释放过的id优先复用
	 */
	public int request_timer() {
		if (!d_releaseList.isEmpty()) {
			int id = d_releaseList.removeFirst();
			// A reused id gets a fresh Timer, so nothing from its earlier use is kept.
			d_timers.set(id, new Timer());
			return id;
		}
		d_timers.add(new Timer());
		// A new id is the next index in the list.
		return d_timers.size() - 1;
	}

	public void release_timer(int id) {
		d_releaseList.add(id);
	}

	/**
	 * 从现在开始计时 durationMs 毫秒
	 */
	public void timer_start(int id, int durationMs) {
		Timer t = d_timers.get(id);
		t.d_start = listTime;
		t.d_duration = durationMs;
		// Restarting a running or finished timer resets its start to now.
		t.d_state = STATE_RUN;
	}

	public void timer_pause(int id) {
		Timer t = d_timers.get(id);
		// Checks the worked-out state, so a timer already past its time is not paused.
		if (timer_getState(id) == STATE_RUN) {
			t.d_pauseTime = listTime;
			t.d_state = STATE_PAUSE;
		}
	}

	/**
	 * 暂停的时间不计入运行时间
	 */
	public void timer_resume(int id) {
		Timer t = d_timers.get(id);
		if (t.d_state == STATE_PAUSE) {
			// For example, paused at 1000 and resumed at 1400: the start moves 400 ms later, so
			// the 400 ms of pause is not counted.
			t.d_start += listTime - t.d_pauseTime;
			t.d_state = STATE_RUN;
		}
	}

	public void timer_cancel(int id) {
		d_timers.get(id).d_state = STATE_STOP;
	}

	/**
	 * 已运行的毫秒数（乘以播放速度），不超过总时间
	 */
	public int timer_getRunTime(int id) {
		Timer t = d_timers.get(id);
		if (t.d_state == STATE_STOP) {
			return 0;
		}
		// While paused, time is measured up to the pause moment, so the value stays still.
		long now = t.d_state == STATE_PAUSE ? t.d_pauseTime : listTime;
		// For example, speed 2 with 300 ms passed and a 500 ms duration gives min(500, 600) = 500.
		return (int) Math.min(t.d_duration, (now - t.d_start) * t.d_speed);
	}

	/**
	 * 剩余的毫秒数
	 */
	public int timer_getReverseRunTime(int id) {
		// The remainder reaches 0 once the capped run time equals the duration.
		return d_timers.get(id).d_duration - timer_getRunTime(id);
	}

	public boolean timer_isOvertime(int id) {
		return timer_getState(id) == STATE_OVERTIME;
	}

	public void timer_setPlaySpeed(int id, float speed) {
		d_timers.get(id).d_speed = speed;
	}

	/**
	 * 运行中返回 STATE_RUN，时间到后一直返回 STATE_OVERTIME，直到再次 timer_start
	 */
	public int timer_getState(int id) {
		Timer t = d_timers.get(id);
		// Overtime is not written back; d_state stays STATE_RUN, so pause and resume still treat
		// the timer as running.
		if (t.d_state == STATE_RUN && (listTime - t.d_start) * t.d_speed >= t.d_duration) {
			return STATE_OVERTIME;
		}
		return t.d_state;
	}

	/**
	 * 已运行时间占总时间的比例，0-1
	 */
	public float timer_getRatio(int id) {
		Timer t = d_timers.get(id);
		// A duration of zero or less counts as finished and gives 1 rather than dividing by zero.
		return t.d_duration <= 0 ? 1.0f : timer_getRunTime(id) / (float) t.d_duration;
	}
}
