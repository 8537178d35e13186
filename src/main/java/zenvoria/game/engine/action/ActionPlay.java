/*
 * Plays one ComboAction against its own timer from GameManage.timerMgr and keeps the current frame
 * in an ActionDate. play() starts the timer for delay plus duration and writes the first frame at
 * once. Each later upDate() turns elapsed time into combo time and writes a frame only while the
 * state is PLAY. pause, resume, stop and finish set the state and drive the timer, and
 * release_timer hands the timer back.
 */
package zenvoria.game.engine.action;

import com.zenvoria.intospace.GameManage;

import zenvoria.game.engine.opengl.TimerMgr;
import zenvoria.game.engine.opengl.log;

/**
 * <p>
 * 
 * <b>ComboAction</b>动作播放器 {@link #ActionPlay()}
 * 
 */

public class ActionPlay {

	/** 全局动作 **/
	ComboAction d_comboAction; // 动作
	private ActionDate d_actionDate; // 动作数值

	/** 动作状态 **/
	public int d_state;
	public static final int PLAY = 1;
	public static final int PAUSE = 2;
	public static final int STOP = 3;
	public static final int FINISH = 5;

	/** 动作播放设置 **/
	int d_timer; // 系统定时器
	boolean d_invert; // 播放是否反相

	TimerMgr d_timeMgr; // 时间管理器

	{
		d_state = FINISH;
		d_invert = false;

		// The timer is requested once per player, when it is created.
		d_timeMgr = GameManage.timerMgr;
		d_timer = d_timeMgr.request_timer();
		d_actionDate = new ActionDate();
	}

	/**
	 * <p>
	 * <b>播放动作</b>
	 * 
	 */
	public void play() {

		setState(PLAY);
		if (null != d_comboAction) {
			d_timeMgr.timer_start(d_timer, d_comboAction.getDelay()
					+ d_comboAction.getDuration());
			// The reset means properties the combo lacks show defaults. The first frame is written
			// now instead of on the next upDate.
			d_actionDate.normal();
			if (d_invert)
				d_comboAction.upDate(d_comboAction.getDuration(), d_actionDate);
			else
				d_comboAction.upDate(0, d_actionDate);
		} else
			log.v("Play Error ComboAction = NULL ");

	}

	/**
	 * <p>
	 * <b>播放动作</b>
	 * 
	 * @param speed
	 *            播放速度
	 * 
	 */
	public void play(float speed) {
		// Same as play(), but the timer's play speed is set first.
		setState(PLAY);
		setSpeed(speed);
		if (null != d_comboAction) {
			d_timeMgr.timer_start(d_timer, d_comboAction.getDelay()
					+ d_comboAction.getDuration());
			d_actionDate.normal();
			if (d_invert)
				d_comboAction.upDate(d_comboAction.getDuration(), d_actionDate);
			else
				d_comboAction.upDate(0, d_actionDate);
		} else
			log.v("Play Error ComboAction = NULL ");

	}

	/**
	 * <p>
	 * <b>暂停动作</b>
	 * 
	 */
	public void pause() {
		setState(PAUSE);
		d_timeMgr.timer_pause(d_timer);
	}

	/**
	 * <p>
	 * <b>重播动作</b>
	 * 
	 */
	public void resume() {
		setState(PLAY);
		d_timeMgr.timer_resume(d_timer);
	}

	/**
	 * <p>
	 * <b>停止动作</b>
	 * 
	 */
	public void stop() {
		setState(STOP);
		d_timeMgr.timer_cancel(d_timer);
	}

	/**
	 * <p>
	 * <b>立即结束动作</b>
	 * 
	 */
	public void finish() {
		setState(FINISH);
		d_timeMgr.timer_cancel(d_timer);
	}

	/**
	 * <p>
	 * <b>释放播放器</b>
	 * 
	 */
	public void release_timer() {
		d_timeMgr.release_timer(d_timer);
	}

	/**
	 * <p>
	 * <b>获得动作状态</b>
	 * 
	 * |详细内容请参照状态判断{@link #isPlay()}
	 * 
	 * @see ActionPlay#PLAY
	 * @see ActionPlay#PAUSE
	 * @see ActionPlay#STOP
	 * @see ActionPlay#FINISH
	 */
	public int getState() {
		return d_state;
	}

	public boolean isPlay() {
		return PLAY == d_state;
	}

	/**
	 * <p>
	 * <b>刷新动作</b>
	 * 
	 * |在动作状态刷新前必须保证调用{@link #play()}
	 * 
	 * | 在{@link #play()} 详细分析时间状态后调用品{@link #upDate()}刷新数值
	 * 
	 */
	public void upDate() {
		if (null != d_comboAction) {
			int time;
			// Once time runs out, the end frame is forced: the full duration, or 0 when inverted.
			// finish() sets FINISH, so the switch below skips, and the call after it is what
			// writes the last frame.
			if (d_timeMgr.timer_isOvertime(d_timer)) {
				if (d_invert)
					time = 0;
				else
					time = d_comboAction.getDuration();
				finish();
				d_comboAction.upDate(time, d_actionDate);
			} else {
				if (d_invert) {
					// In both directions the combo delay is subtracted. While the delay is still
					// pending the result is negative, and it is clamped to 0 below.
					time = d_timeMgr.timer_getReverseRunTime(d_timer)
							- d_comboAction.getDelay();
				} else
					time = d_timeMgr.timer_getRunTime(d_timer)
							- d_comboAction.getDelay();
			}
			if (time < 0)
				time = 0;
			// In PAUSE or STOP nothing is written, so the last frame stays in d_actionDate.
			switch (d_state) {
			case PLAY:
				d_comboAction.upDate(time, d_actionDate);
				break;

			}
		}

	}

	/* 设置播放方式 true/反相播放 false/正相播放 */
	public void setInvert(boolean is) {
		d_invert = is;
	}

	public boolean isInvert() {
		return d_invert;
	}

	public void setSpeed(float speed) {
		d_timeMgr.timer_setPlaySpeed(d_timer, speed);
	}

	private void setState(int state) {
		d_state = state;
	}

	public void setComboAction(ComboAction ca) {
		// A new combo leaves the player in FINISH, and upDate writes nothing until play() is
		// called again.
		setState(FINISH);
		d_comboAction = ca;
	}

	public ActionDate getActionDate() {
		if (null == d_actionDate) {
			log.v("getActionDate Error ActionDate = NULL ");
			return ActionDate.DEFAULT;
		} else
			return d_actionDate;

	}

	public ComboAction getComboAction() {
		if (null == d_comboAction) {
			log.v("getComboAction Error ComboAction = NULL ");
			return ComboAction.DEFAULT;
		} else
			return d_comboAction;

	}

}
