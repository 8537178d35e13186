/*
 * Checks that a stored mute flag silences the music at start and that the sound button flips both
 * the volume and the stored flag.
 */
package com.zenvoria.intospace;

import static org.junit.Assert.assertEquals;

import android.media.MediaPlayer;

import com.zenvoria.intospace.activity.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	/**
	 * MediaPlayer offers no volume getter, so the left channel is read through the Robolectric
	 * shadow.
	 */
	static float volume(String name) {
		MediaPlayer mp = GameManage.gameAudio.get(name);
		return ((ShadowMediaPlayer) Shadow.extract(mp)).getLeftVolume();
	}

	@Test
	public void storedMuteAppliesAtStartAndToggleStoresIt() {
		// A stored 1 means muted, as the zero volume at start shows.
		RuntimeEnvironment.getApplication().getSharedPreferences("paoku", 0).edit().putInt("sound", 1).commit();
		Phone phone = new Phone();
		phone.toTitle();
		assertEquals(0, volume("titleMusic"), 0);
		phone.tap(390, 450);
		assertEquals(1, volume("titleMusic"), 0);
		assertEquals(0, GameActivity.date.getInt("sound", -1));
		phone.tap(390, 450);
		assertEquals(0, volume("titleMusic"), 0);
		// Muting reaches a sound effect too, not only the music that is playing.
		assertEquals(0, volume("jump_1"), 0);
		assertEquals(1, GameActivity.date.getInt("sound", -1));
	}
}
