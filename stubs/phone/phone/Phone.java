package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import zenvoria.game.engine.window.Scene;
import zenvoria.game.engine.window.Window;

/**
 * The phone's part, played under Robolectric: it builds and resumes GameActivity, hands it a
 * surface (the GL10 stand-in) at 480x800, draws frames at the activity's own pace and delivers
 * the player's taps, keys and dialog answers through the activity, as a phone would.
 */
public class Phone {
	static final String[] SCENES = { "logo", "loading", "title", "help", "game", "gameover", "timeover", "pause", "bangdan", "shop", "revive" };
	public ActivityController<GameActivity> controller;
	public GameActivity activity;
	public GL10 gl;
	int toasts;

	public Phone(GL10 gl) {
		this.gl = gl;
		// Robolectric's MediaPlayer plays a data source only when it is told its length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		idle();
		activity.onSurfaceCreated(gl, null);
		activity.onSurfaceChanged(gl, 480, 800);
	}

	public Phone() {
		this(new PhoneGL().gl());
	}

	/**
	 * Draws frames until the title shows (at most 30 s).
	 */
	public void toTitle() {
		long end = System.currentTimeMillis() + 30000;
		while (!showing().contains("title") && System.currentTimeMillis() < end) {
			frame();
		}
	}

	public void frame() {
		activity.onDrawFrame(gl);
		idle();
	}

	public void frames(double seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (System.currentTimeMillis() < end) {
			frame();
		}
	}

	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		surface().dispatchTouchEvent(e);
		e.recycle();
		idle();
	}

	/**
	 * A tap: down, one frame, up, one frame for the button to act.
	 */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
		frame();
	}

	public void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle();
	}

	/**
	 * Presses a button of the showing dialog (AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE).
	 */
	public void answer(int which) {
		((AlertDialog) dialog()).getButton(which).performClick();
		idle();
	}

	/**
	 * The dialog on screen, or null.
	 */
	public Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/**
	 * The texts of the dialog on screen.
	 */
	public String dialogText() {
		Dialog d = dialog();
		if (d == null) {
			return "";
		}
		StringBuilder s = new StringBuilder();
		texts(d.getWindow().getDecorView(), s);
		return s.toString().trim();
	}

	static void texts(View v, StringBuilder s) {
		if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
			s.append(((TextView) v).getText()).append(" | ");
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), s);
			}
		}
	}

	/**
	 * The text of the newest toast if one was shown since the last call, else null.
	 */
	public String newToast() {
		int count = ShadowToast.shownToastCount();
		String text = count > toasts ? ShadowToast.getTextOfLatestToast() : null;
		toasts = count;
		return text;
	}

	/**
	 * Names of the scenes that show now.
	 */
	public List<String> showing() {
		List<String> list = new ArrayList<String>();
		for (String name : SCENES) {
			Scene s = GameManage.sceneMgr.getScene(name);
			if (s != null && isShow(s)) {
				list.add(name);
			}
		}
		return list;
	}

	static boolean isShow(Window w) {
		try {
			Field f = Window.class.getDeclaredField("d_show");
			f.setAccessible(true);
			return f.getBoolean(w);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	View surface() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}
}
