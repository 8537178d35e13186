/*
 * Checks the timer manager against a hand-set clock and the audio wrapper on Robolectric's media
 * players: a timer's state, ratio and remaining time as the clock moves, how a pause keeps time
 * out of the count, how replaying affects a track, and how mute sets volumes.
 */
package zenvoria.game.engine.opengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.zenvoria.intospace.activity.GameActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class TimerAudioTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh timer manager.
	 */
	TimerMgr tm = new TimerMgr();

	@Test
	public void timerRunsToOvertimeAndStaysThere() {
		// listTime is the clock the timers read; the tests move it by hand.
		tm.listTime = 1000;
		int id = tm.request_timer();
		tm.timer_start(id, 200);
		assertEquals(TimerMgr.STATE_RUN, tm.timer_getState(id));
		tm.listTime = 1100;
		// With 100 of 200 elapsed, the ratio is 0.5 and 100 remains.
		assertEquals(0.5f, tm.timer_getRatio(id), 0.001f);
		assertEquals(100, tm.timer_getReverseRunTime(id));
		assertFalse(tm.timer_isOvertime(id));
		// At exactly 200 elapsed the timer counts as overtime.
		tm.listTime = 1200;
		assertTrue(tm.timer_isOvertime(id));
		tm.listTime = 9000;
		// Far past the end the state stays overtime, the ratio stops at 1 and the remaining time
		// stops at 0.
		assertEquals(TimerMgr.STATE_OVERTIME, tm.timer_getState(id));
		assertEquals(1f, tm.timer_getRatio(id), 0);
		assertEquals(0, tm.timer_getReverseRunTime(id));
		// Starting again resets the run time to 0 from the current clock.
		tm.timer_start(id, 200);
		assertEquals(TimerMgr.STATE_RUN, tm.timer_getState(id));
		assertEquals(0, tm.timer_getRunTime(id));
	}

	@Test
	public void pausedTimeIsNotCounted() {
		tm.listTime = 0;
		int id = tm.request_timer();
		tm.timer_start(id, 200);
		tm.listTime = 50;
		tm.timer_pause(id);
		tm.listTime = 1000;
		assertEquals(TimerMgr.STATE_PAUSE, tm.timer_getState(id));
		// The timer was paused at 50 of 200, so the time up to 1000 is not counted.
		assertEquals(50, tm.timer_getRunTime(id));
		tm.timer_resume(id);
		tm.listTime = 1100;
		// Resumed at 1000, it has run 50 + 100 = 150 with 50 left, and at 1150 the full 200 is
		// reached.
		assertEquals(150, tm.timer_getRunTime(id));
		assertEquals(50, tm.timer_getReverseRunTime(id));
		tm.listTime = 1150;
		assertTrue(tm.timer_isOvertime(id));
	}

	static GameAudio audio() {
		// Every source reports a length of 1000 ms with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// An activity is built and set up before the tracks under "audio" are loaded.
		Robolectric.buildActivity(GameActivity.class).setup();
		GameAudio.getInstance().initialize("audio");
		return GameAudio.getInstance();
	}

	static void play(long ms) {
		// Advancing the main looper's clock moves the shadow players' positions.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void stoppedTrackRestartsAndPlayingTrackKeepsGoing() {
		GameAudio a = audio();
		MediaPlayer mp = a.get("mainMusic");
		a.playSound("mainMusic");
		play(300);
		// Playing a track that is already playing does not restart it, so the position reaches 300
		// + 100 = 400.
		a.playSound("mainMusic");
		play(100);
		assertTrue(mp.isPlaying());
		assertEquals(400, mp.getCurrentPosition());
		a.stopSound("mainMusic");
		play(50);
		assertFalse(mp.isPlaying());
		// After a stop, play restarts from 0, so 100 ms in the position is 100.
		a.playSound("mainMusic");
		play(100);
		assertTrue(mp.isPlaying());
		assertEquals(100, mp.getCurrentPosition());
	}

	@Test
	public void muteSilencesPlayingTrackUntilUnmuted() {
		GameAudio a = audio();
		a.playSound("titleMusic");
		a.setMute(true);
		ShadowMediaPlayer mp = Shadow.extract(a.get("titleMusic"));
		assertTrue(a.get("titleMusic").isPlaying());
		// Mute keeps the track playing but sets both channels to 0; unmuting restores both to 1.
		assertEquals(0f, mp.getLeftVolume() + mp.getRightVolume(), 0);
		a.setMute(false);
		assertEquals(1f, mp.getLeftVolume(), 0);
		assertEquals(1f, mp.getRightVolume(), 0);
	}
}
