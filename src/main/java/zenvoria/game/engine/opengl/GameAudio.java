/*
 * Keeps one prepared MediaPlayer for each sound in an assets folder, keyed by its base file name.
 * Music is started, paused and stopped in place with playSound, pauseSound and stopSound; effects
 * restart from the start each time with playSfx. setMute sets the volume of all loaded players and
 * is applied again after loading.
 */
package zenvoria.game.engine.opengl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.zenvoria.intospace.activity.GameActivity;

import java.io.IOException;
import java.util.HashMap;

/**
 * 声音管理：目录中的每个声音是一个 MediaPlayer，以不带扩展名的文件名为名字。
 * 音乐用 playSound/pauseSound/stopSound，音效用 playSfx（每次从头播放）。
 */
public class GameAudio {
	static GameAudio d_instance;
	HashMap<String, MediaPlayer> d_players = new HashMap<String, MediaPlayer>();
	boolean d_mute;

	public static GameAudio getInstance() {
		if (d_instance == null) {
			d_instance = new GameAudio();
		}
		return d_instance;
	}

	/**
	 * 加载assets中一个目录下的全部声音
	 */
	public void initialize(String assetDir) {
		try {
			// An IOException on any file stops the loop, so files listed after it are not loaded.
			for (String name : GameActivity.d_activity.getAssets().list(assetDir)) {
				AssetFileDescriptor afd = GameActivity.d_activity.getAssets().openFd(assetDir + "/" + name);
				MediaPlayer mp = new MediaPlayer();
				mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
				// prepare runs synchronously, so loading blocks the calling thread until each
				// sound is ready.
				mp.prepare();
				// Files that share a base name but not an extension use the same key, and the
				// later one replaces the earlier.
				d_players.put(ImageMgr.baseName(name), mp);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Players made in this call get the current mute volume.
		setMute(d_mute);
	}

	public MediaPlayer get(String name) {
		return d_players.get(name);
	}

	/**
	 * 从头播放音效
	 */
	public void playSfx(String name) {
		MediaPlayer mp = d_players.get(name);
		// Seeking to 0 first makes the effect restart even if it is still playing.
		mp.seekTo(0);
		mp.start();
	}

	/**
	 * 播放或继续播放音乐，正在播放时不做任何事
	 */
	public void playSound(String name) {
		// A name that was never loaded gives null here, and the next call throws
		// NullPointerException; the other play methods work the same way.
		MediaPlayer mp = d_players.get(name);
		if (!mp.isPlaying()) {
			mp.start();
		}
	}

	public void pauseSound(String name) {
		MediaPlayer mp = d_players.get(name);
		if (mp.isPlaying()) {
			mp.pause();
		}
	}

	/**
	 * 停止并回到开头，下次 playSound 从头播放
	 */
	public void stopSound(String name) {
		pauseSound(name);
		// Together with the pause, this leaves the player at the start, so the next playSound
		// starts from the beginning.
		d_players.get(name).seekTo(0);
	}

	/**
	 * 静音对正在播放和以后播放的声音都有效
	 */
	public void setMute(boolean mute) {
		d_mute = mute;
		float volume = mute ? 0.0f : 1.0f;
		for (MediaPlayer mp : d_players.values()) {
			mp.setVolume(volume, volume);
		}
	}
}
