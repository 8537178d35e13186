/*
 * Checks the window system through a scene manager with one recording scene: touch routing to the
 * topmost window at local coordinates, when a button reports its click, how show and hide actions
 * run on the timer clock, what a paused scene gets, and how colours combine with the parent and
 * the action.
 */
package zenvoria.game.engine.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import com.zenvoria.intospace.GameManage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.PhoneGL;

import zenvoria.game.engine.ControlAction;
import zenvoria.game.engine.opengl.GLRender;
import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.opengl.Imageset;

@RunWith(RobolectricTestRunner.class)
public class WindowTest {
	/**
	 * setUp builds a fresh manager and scene for each test.
	 */
	SceneMgr mgr;
	Rec scene;

	/**
	 * A scene that records what the engine calls on it; it never takes a touch.
	 */
	static class Rec extends Scene {
		List<String> calls = new ArrayList<String>();

		Rec() {
			super("rec");
		}

		/**
		 * Counts the log entries equal to the given call.
		 */
		int count(String call) {
			int n = 0;
			for (String c : calls) {
				n += c.equals(call) ? 1 : 0;
			}
			return n;
		}

		public void init() {
		}

		public void pause() {
		}

		public void resume() {
		}

		public void enter() {
			calls.add("enter");
		}

		public void exit() {
			calls.add("exit");
		}

		public void paint(Graphics g) {
			calls.add("paint");
		}

		public void upDate() {
			calls.add("upDate");
		}

		public void action_end(int id) {
			calls.add("end " + id);
		}

		public boolean OnTouchPressed(int id, float x, float y) {
			calls.add("press " + x + "," + y);
			// Returning false leaves the press unhandled, so window_touch_pressed returns false
			// for it.
			return false;
		}

		public boolean OnTouchMoved(int id, float x, float y) {
			return false;
		}

		public boolean OnTouchReleased(int id, float x, float y) {
			return false;
		}

		public boolean KeyPressed(int keyCode, KeyEvent event) {
			return false;
		}

		public boolean KeyReleased(int keyCode, KeyEvent event) {
			return false;
		}
	}

	/**
	 * A 50x20 button centred on 100,100 that counts its clicks.
	 */
	static class Tap extends Button {
		List<Integer> clicks = new ArrayList<Integer>();

		Tap() {
			super(100, 100, 50, 20, null);
			setUpSfx("");
		}

		@Override
		public void down(int handle) {
			// Records the handle when a click completes; in these tests it arrives after the
			// release and the frames, separately from the down flag.
			clicks.add(handle);
		}
	}

	@Before
	public void setUp() {
		new ControlAction();
		GLRender.getSingleton().gl = new PhoneGL().gl();
		// The clock starts at 1000, so the actions started below are measured from there; for
		// example, 1200 is 200 ms in.
		GameManage.timerMgr.listTime = 1000;
		mgr = new SceneMgr();
		scene = new Rec();
		mgr.addScene(scene, false);
		// The scene is shown without an action, and the log is then cleared so each test starts
		// empty.
		scene.show(false);
		scene.calls.clear();
	}

	/**
	 * Each frame updates before it renders.
	 */
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			mgr.window_upDate();
			mgr.window_render();
		}
	}

	@Test
	public void pressGoesToTopmostWindowAtLocalCoordinates() {
		Tap under = new Tap();
		Tap top = new Tap();
		scene.addChild(under);
		scene.addChild(top);
		mgr.window_render();
		scene.calls.clear();
		// The later child is on top and takes the press; the 50x20 button centred on 100,100 spans
		// 75 to 125 and 90 to 110, so the press lands at local 25,10 and the scene hears nothing.
		assertTrue(mgr.window_touch_pressed(0, 100, 100));
		assertTrue(top.down);
		assertFalse(under.down);
		assertEquals(25, top.x, 0.01f);
		assertEquals(10, top.y, 0.01f);
		assertEquals(List.of(), scene.calls);
		// Outside both buttons the press reaches the scene, also at local coordinates.
		assertFalse(mgr.window_touch_pressed(1, 200, 200));
		assertFalse(under.down);
		assertEquals(List.of("press 200.0,200.0"), scene.calls);
	}

	@Test
	public void releaseInsideClicksOnceAndReleaseOutsideNever() {
		Tap b = new Tap();
		scene.addChild(b);
		mgr.window_render();
		mgr.window_touch_pressed(0, 100, 100);
		// 110,105 is still inside the button, so the release clicks; the handle is reported after
		// the frames.
		assertTrue(mgr.window_touch_Released(0, 110, 105));
		frames(3);
		assertEquals(List.of(b.getHandle()), b.clicks);
		mgr.window_touch_pressed(0, 100, 100);
		// The pressed button still takes the release, but outside its area it gives no click and
		// its down flag is cleared.
		assertTrue(mgr.window_touch_Released(0, 200, 200));
		frames(3);
		assertFalse(b.down);
		assertEquals(1, b.clicks.size());
	}

	@Test
	public void stateButtonClickReportsItsCurrentState() throws Exception {
		// Imageset's bitmap constructor is not public, so it is called by reflection.
		Constructor<Imageset> c = Imageset.class.getDeclaredConstructor(Bitmap.class);
		c.setAccessible(true);
		Image im = c.newInstance(Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888)).getImage(0);
		List<Integer> changes = new ArrayList<Integer>();
		StateButton sb = new StateButton(100, 100, new Image[] { im, im }) {
			@Override
			public void state_change(int state) {
				changes.add(state);
			}
		};
		sb.setState(1);
		scene.addChild(sb);
		mgr.window_render();
		mgr.window_touch_pressed(0, 100, 100);
		mgr.window_touch_Released(0, 100, 100);
		frames(3);
		// A click reports the state the button had before the press, here 1.
		assertEquals(List.of(1), changes);
	}

	@Test
	public void hideActionKeepsSceneDrawnUntilItEnds() {
		// The scene is hidden at once, then shown with an action starting at 1000; by 1200 that
		// action has ended.
		scene.hide(false);
		scene.show(true);
		GameManage.timerMgr.listTime = 1200;
		frames(1);
		assertTrue(scene.calls.contains("end " + ControlAction.control_show));
		scene.calls.clear();
		// A hide with an action calls exit straight away, and the scene keeps painting while it
		// fades.
		scene.hide(true);
		assertEquals(List.of("exit"), scene.calls);
		GameManage.timerMgr.listTime = 1300;
		frames(1);
		assertTrue(scene.d_hiding);
		assertEquals(1, scene.count("paint"));
		// A second hide while hiding neither calls exit again nor restarts the fade.
		scene.hide(true);
		GameManage.timerMgr.listTime = 1400;
		frames(1);
		// The fade was still running at 1300, so it lasts over 100 ms; since it ended by 1400, the
		// second hide at 1300 did not restart it.
		assertEquals(1, scene.count("exit"));
		assertTrue(scene.calls.contains("end " + ControlAction.control_hide));
		assertFalse(scene.d_hiding);
		scene.calls.clear();
		frames(1);
		// Once hidden, the scene is neither updated nor painted.
		assertEquals(List.of(), scene.calls);
		scene.show(true);
		// Showing again calls enter.
		assertEquals(List.of("enter"), scene.calls);
	}

	@Test
	public void pausedSceneIsPaintedButNotUpdatedNorTouched() {
		scene.setPause();
		frames(1);
		mgr.window_touch_pressed(0, 10, 10);
		// While paused the scene is only painted; neither upDate nor the press reaches it.
		assertEquals(List.of("paint"), scene.calls);
		scene.setResume();
		scene.calls.clear();
		frames(1);
		mgr.window_touch_pressed(0, 10, 10);
		// After resume, update, paint and the press arrive in that order.
		assertEquals(List.of("upDate", "paint", "press 10.0,10.0"), scene.calls);
	}

	@Test
	public void actionColourCombinesWithFatherAndOwnColour() {
		mgr.d_date.colour.setAlpha(0.5f);
		scene.d_date.colour.setARGB(1f, 1f, 0.5f, 1f);
		scene.hide(false);
		scene.show(true);
		GameManage.timerMgr.listTime = 1100;
		// A null child is dropped, and none is kept after the frame.
		scene.addChild(null);
		frames(1);
		// 0.25 is the manager's alpha 0.5 times the scene's own 1 times 0.5 from the show action
		// 100 ms in; green 0.5 is the scene's own value.
		assertEquals(0.25f, scene.d_realityDate.colour.d_alpha, 0.02f);
		assertEquals(0.5f, scene.d_realityDate.colour.d_green, 0.01f);
		assertEquals(0, scene.d_children.size());
	}
}
