/*
 * Sends verbose and error messages to Android's log under one fixed tag.
 */
package zenvoria.game.engine.opengl;

import android.util.Log;

/**
 * 日志
 */
public class log {
	static final String TAG = "engine";

	public static void v(String msg) {
		Log.v(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
