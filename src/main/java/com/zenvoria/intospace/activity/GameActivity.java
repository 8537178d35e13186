/*
 * Runs the game on a full-screen GLSurfaceView and serves as both its renderer and its touch
 * listener, linking Android lifecycle calls, OpenGL callbacks and the shared SceneMgr held in
 * GameManage. onCreate wires up the view, the touch slots and the purchase SDK. onSurfaceCreated
 * builds the shared engine objects once and queues the logo and loading scenes. Each onDrawFrame
 * updates and renders the scene manager, then sleeps to hold the frame rate. onSurfaceChanged
 * derives screen-to-buffer scales, which onTouch uses to convert raw pointer positions into buffer
 * units before passing them on. Many fields are static, so other classes reach the activity, GL
 * handle, store and purchase object through this class.
 */
package com.zenvoria.intospace.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.SimpleStore;
import com.zenvoria.intospace.scene.Loading;
import com.zenvoria.intospace.scene.Logo;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import zenvoria.game.engine.ControlAction;
import zenvoria.game.engine.opengl.Colour;
import zenvoria.game.engine.opengl.GLRender;
import zenvoria.game.engine.opengl.GameAudio;
import zenvoria.game.engine.opengl.TextMgr;
import zenvoria.game.engine.opengl.TouchInfo;
import zenvoria.game.engine.opengl.log;
import zenvoria.game.engine.window.SceneMgr;

public class GameActivity extends Activity implements GLSurfaceView.Renderer, View.OnTouchListener {
	/**
	 * Assigned in onSurfaceCreated; setBackgroundColour dereferences it, so colour changes only
	 * work after the surface exists.
	 */
	public static GL10 gl = null;
	public static float d_scrnWidth, d_scrnHeight;
	public static GameActivity d_activity;
	/**
	 * Defaults for the logical buffer; onCreate replaces them through setSize before
	 * onSurfaceChanged derives the scales from them.
	 */
	public static float d_bufWidth = 800.0f;
	public static float d_bufHeight = 480.0f;
	GLSurfaceView glView;
	/**
	 * Surface size divided by buffer size; for example, a 1080-pixel-wide surface over a 480-wide
	 * buffer gives 2.25.
	 */
	public static float d_WidthScale, d_HeightScale;
	/**
	 * Inverses of the render scales, used by onTouch: with a width scale of 2.25, a touch at pixel
	 * x 540 becomes 540 / 2.25 = 240 buffer units.
	 */
	float d_WidthTouchScale, d_HeightTouchScale;
	SceneMgr d_sceneManager;//场景管理器
	/**
	 * Indexed by pointer id. State 3 means not pressed, 0 means just pressed, and 1 means pressed
	 * and moved.
	 */
	TouchInfo[] uiTouchInfo;
	boolean showTouch;// 是否显示触摸点
	public static boolean isGotoScene = false;
	int fps = 0;
	int lastFPS = 0;
	long en = 0;// 单次渲染时间点
	long lastTime = 0;// 第一次时间点
	long OverTime = 0;// 每次休眠超过的时间
	long st = 0, et = 0, sleepTime;// 离开时间点,进入时间点,休眠时间
	boolean isShowFPS = true;// 是否显示FPS
	int frameRate = 60;// 游戏最多进行为60帧
	/**
	 * Per-frame time budget in milliseconds: 1000 / 60 ≈ 16.67. setFps recomputes it, and
	 * frameRate must be positive.
	 */
	float d_sleepTime = 1000.0f / frameRate;
	/**
	 * time and temptime are the start times of consecutive frames, and runtime is their gap in
	 * milliseconds, exposed through lastTime(). A time of 0 marks the first frame after start or
	 * resume.
	 */
	static long time = 0;
	static long temptime = 0;
	static int runtime = 0;
	/**
	 * Static, so it outlives a recreated activity within the same process; later surface creations
	 * call againLoad instead of rebuilding the engine objects.
	 */
	static boolean isInit = false;
	public static SimpleStore date = null;

	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	private static final int BILLINGERR = 1;

	private Context context;
	private static IAPListener mListener;
	public static Purchase purchase;
	public static String price = "";

	private ProgressDialog mProgressDialog;
	
	/**
	 * Posts a message instead of showing the toast directly, so code on other threads such as the
	 * GL renderer can ask for it. The handler, created along with the activity on the main thread,
	 * shows the toast there.
	 */
	public void createBillErroToast() {
		Message msg = new Message();
		msg.what = BILLINGERR;
		_handler.sendMessage(msg);
	}

	private Handler _handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg != null) {
				switch (msg.what) {
				case BILLINGERR:
					Toast.makeText(d_activity, "Gold balance is insufficient!!!", Toast.LENGTH_LONG)
							.show();
					break;
				default:
					break;
				}
			}
			super.handleMessage(msg);
		}
	};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Width 480 and height 800 give a portrait buffer, replacing the 800x480 field defaults.
		this.setSize(480,800);//游戏屏幕设置（可修改）
		
		glView = new GLSurfaceView(this);

		glView.setRenderer(this);
		glView.setOnTouchListener(this); // 设置触摸事件监听
		GameManage.mainGame = this;
		d_activity = this;
		d_sceneManager = GameManage.sceneMgr;
		// Depends on GameManage.sceneMgr already existing; touch and frame callbacks go through
		// this reference.
		d_sceneManager.set_state(1);// 初始化场景管理器为激活状态
		// 触摸事件初始化
		uiTouchInfo = new TouchInfo[10];
		showTouch = false;
		// Every slot starts released (state 3), so the touch overlay draws nothing until a pointer
		// goes down.
		for (int i = 0; i < 10; ++i) {
			uiTouchInfo[i] = new TouchInfo();
			uiTouchInfo[i].id = i;
			uiTouchInfo[i].state = 3;
		}
		
		GLRender.getSingleton();// 创建渲染器
		// Seeds the timer clock; onDrawFrame refreshes it at the start of every frame.
		GameManage.timerMgr.listTime = System.currentTimeMillis();
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");
		// 计费注册
		context = this;

		IAPHandler iapHandler = new IAPHandler(this);
		mListener = new IAPListener(this, iapHandler);
		purchase = Purchase.getInstance();

		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// A failed setAppInfo is only logged, but a failed init returns here, so neither the
		// progress dialog nor setContentView runs.
		try {
			purchase.init(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		showProgressDialog();
		setContentView(glView);
	}

	/**
	 * 游戏缓冲区大小，场景、触摸换算和渲染器都按它计算
	 */
	public void setSize(int w, int h) {
		d_bufWidth = w;
		d_bufHeight = h;
	}

	/**
	 * On back, writes scores and item counts into the store and opens the "game" scene's pause
	 * window. The store keys differ from the Content field names (for example "hadBuyXiaoJi" holds
	 * hadBuyMary), so any reader must use these exact strings. Other keys return false.
	 */
	public boolean KeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 如果是后退按钮
			date.fastPutFloat("hightestOfTimeMode",Content.hightestOfTimeMode);
			date.fastPutFloat("hightest",Content.hightest);
			date.fastPutFloat("hight2",Content.hight2);
			date.fastPutFloat("hight3",Content.hight3);
			date.fastPutFloat("hight4",Content.hight4);
			date.fastPutFloat("hight5",Content.hight5);
			date.fastPutInt("numOfCiTie",Content.numOfCiTie);
			date.fastPutInt("numOfHuoJian",Content.numOfHuoJian);
			date.fastPutInt("numOfProtect",Content.numOfProtect);
			date.fastPutInt("numOfRevive",Content.numOfRevive);
			date.fastPutBoolean("hadBuyXiaoJi",Content.hadBuyMary);
			date.fastPutBoolean("hadBuyXiSi",Content.hadBuyAli);
			GameManage.sceneMgr.getScene("game").showScene("pause",false);
			return true;
		}
		return false;
	}

	public void onDrawFrame(GL10 gl) {
		// On the first frame only the start time is recorded, so runtime keeps its previous value
		// for that frame.
		if (time == 0) {
			time = System.currentTimeMillis();
		} else {
			temptime = System.currentTimeMillis();
			runtime = (int) (temptime - time);
			time = temptime;
		}
		// st is the frame's start time; it drives both the timer clock and the sleep budget below.
		st = System.currentTimeMillis();
		GameManage.timerMgr.listTime = st;
		d_sceneManager.window_upDate();
		update();
		// The client vertex and texture-coordinate arrays are enabled before the scene and hook
		// render, and disabled once all drawing, including the overlay, is done.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);// 开启顶点数组
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);// 开启纹理坐标数组
		d_sceneManager.window_render();
		render(GLRender.getSingleton());
		// Debug overlay: for each pressed pointer, draws a red crosshair across the buffer and a
		// circle whose radius is the contact size × 300.
		if (showTouch) {
			for (int i = 0; i < 10; ++i) {
				if (uiTouchInfo[i].state != 3) {
					float x = GameManage.mainGame.uiTouchInfo[i].x;
					float y = GameManage.mainGame.uiTouchInfo[i].y;
					GLRender.getSingleton().drawLine(x, 0, x, d_bufHeight, 1,
							Color.RED);
					GLRender.getSingleton().drawLine(0, y, d_bufWidth, y, 1,
							Color.RED);
					GLRender.getSingleton().drawCircle(x, y,
							uiTouchInfo[i].size * 300, 30, 1, Color.RED);
				}
			}
		}
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);// 关闭顶点数组
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);// 关闭纹理坐标数组
		et = System.currentTimeMillis();
		fps++;
		// lastTime advances by exactly 1000 instead of jumping to et, keeping the windows aligned.
		// After a 2500 ms stall, successive frames each close a window until the gap drops below
		// 1000.
		if (et - lastTime >= 1000) {
			lastTime = lastTime + 1000;
			lastFPS = fps;
			fps = 0;
			if (isShowFPS) {
				log.v("FPS:" + lastFPS);
			}
		}

		en = System.currentTimeMillis();
		// Frame time and last frame's oversleep are subtracted from the budget: 16.67 − 10 − 2
		// gives 4 ms. An overrun frame still sleeps 1 ms. OverTime then records how far the real
		// sleep exceeded the request.
		sleepTime = (long) (d_sleepTime - (en - st) - OverTime);
		if (sleepTime <= 0) {
			sleepTime = 1;
		}
		try {
			Thread.sleep(sleepTime);
			OverTime = (System.currentTimeMillis() - en) - sleepTime;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		log.v("Screen width:" + width + " height: " + height + ".");
		d_scrnWidth = width;
		d_scrnHeight = height;
		// A 1080x1920 surface over the 480x800 buffer gives scales of 2.25 and 2.4.
		d_WidthScale = width / d_bufWidth;
		d_HeightScale = height / d_bufHeight;
		
		d_WidthTouchScale = 1/d_WidthScale;
		d_HeightTouchScale = 1/d_HeightScale;
		GLRender.getSingleton().Changed(width, height, (int) d_bufWidth,
				(int) d_bufHeight);
	}

	/**
	 * Runs on the GL thread each time an EGL context is created, including re-creation after the
	 * context is lost.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GameActivity.gl = gl;
		GLRender.getSingleton().gl = gl;

		log.e("onSurfaceCreated(GL10 gl, EGLConfig config)");
		GLRender.getSingleton().glCreated();
		// Must follow the gl assignment and glCreated, because setBackgroundColour uses the static
		// gl.
		if (!isInit) {// 如果没有初始化 即游戏第一次启动
			new ControlAction();
			GameManage.textMgr = new TextMgr();
			GameManage.gameAudio = GameAudio.getInstance();
			isInit = true;
			setBackgroundColour(Color.BLACK);
			d_activity.isShowFps(false);
			date = SimpleStore.get("paoku");
			GameManage.sceneMgr.addScene(new Logo(),true);
			GameManage.sceneMgr.addScene(new Loading(),true);
			GameManage.sceneMgr.getScene("logo").show(false);
			
		} else {
			againLoad();
		}
	}

	/**
	 * Per-frame hook called after the scene manager's update; empty here.
	 */
	public void update() {
	}

	/**
	 * Drawing hook called after the scene manager renders, while the client arrays are still
	 * enabled.
	 */
	public void render(GLRender g) {
	}

	public void Pause() {

	}

	public void Resume() {

	}

	/**
	 * Milliseconds between the starts of the last two frames.
	 */
	public static int lastTime() {
		return GameActivity.runtime;
	}

	/**
	 * Scenes are hidden before the GL view pauses, and the Pause hook runs last.
	 */
	public void onPause() {
		d_sceneManager.hide(true);
		log.e("onPause");
		super.onPause();
		glView.onPause();
		Pause();
	}

	public void onResume() {
		log.e("onResume");
		super.onResume();
		glView.onResume();
		d_sceneManager.show(true);
		d_sceneManager.set_state(1);
		// Restarts the frame clock and the FPS window, so time spent paused is counted neither as
		// one long frame nor as one long window.
		time = 0;
		en = System.currentTimeMillis();
		lastTime = en;
		Resume();
	}

	public void onDestroy() {
		dismissProgressDialog();
		super.onDestroy();
	}

	public void setFps(int fps) {
		frameRate = fps;
		d_sleepTime = 1000.0f / frameRate;
	}

	public void isShowFps(boolean showFPS) {
		isShowFPS = showFPS;
	}

	/**
	 * Requires gl to be set, i.e. the call must come after onSurfaceCreated.
	 */
	public static void setBackgroundColour(Colour colour) {
		gl.glClearColor(colour.d_red, colour.d_green, colour.d_blue,
				colour.d_alpha);
	}

	public static void setBackgroundColour(int colour) {
		setBackgroundColour(new Colour(colour));
	}

	static public void exit() {
		GameActivity.d_activity.finish();
	}

	/**
	 * Consumes every key-down, so the system's default handling, including back finishing the
	 * activity, never runs; back is handled on key-up instead.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return KeyUp(keyCode, event);
	}

	public boolean KeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public void showTouch(boolean isShow) {
		showTouch = isShow;
	}

	public boolean TouchDown(int id, float x, float y) {
		return false;
	}

	public boolean TouchMove(int id, float x, float y) {
		return false;
	}

	public boolean TouchUp(int id, float x, float y) {
		return false;
	}

	public boolean onTouch(View v, MotionEvent event) {
		// Extracts the index of the pointer that changed from the action bits; for plain DOWN and
		// UP this index is 0.
		int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
		int id = event.getPointerId(pointerIndex);
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		// A press clears the move deltas and stores converted coordinates, then notifies the
		// window handler, the scene handler and the TouchDown hook, in that order.
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			uiTouchInfo[id].state = 0;
			uiTouchInfo[id].move_x = 0;
			uiTouchInfo[id].move_y = 0;
			uiTouchInfo[id].size = event.getSize(pointerIndex);
			uiTouchInfo[id].x = event.getX(pointerIndex) * d_WidthTouchScale;
			uiTouchInfo[id].y = event.getY(pointerIndex) * d_HeightTouchScale;
			d_sceneManager.window_touch_pressed(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
			d_sceneManager.OnTouchPressed(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
			TouchDown(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
			break;
		case MotionEvent.ACTION_UP:
		// The final delta is computed before x and y are overwritten, so move_x and move_y hold
		// the last step before release.
		case MotionEvent.ACTION_POINTER_UP:
			uiTouchInfo[id].state = 3;
			uiTouchInfo[id].move_x = event.getX(pointerIndex) * d_WidthTouchScale - uiTouchInfo[id].x;
			uiTouchInfo[id].move_y = event.getY(pointerIndex) * d_HeightTouchScale - uiTouchInfo[id].y;
			uiTouchInfo[id].x = event.getX(pointerIndex) * d_WidthTouchScale;
			uiTouchInfo[id].y = event.getY(pointerIndex) * d_HeightTouchScale;
			uiTouchInfo[id].size = event.getSize(pointerIndex);
			d_sceneManager.window_touch_Released(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
			d_sceneManager.OnTouchReleased(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
			TouchUp(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
			break;
		// MOVE carries every active pointer. Each delta is measured from that pointer's stored
		// position, only pointers that actually moved are forwarded, and the first real move turns
		// state 0 into 1.
		case MotionEvent.ACTION_MOVE:
			int pointerCount = event.getPointerCount();
			for (int i = 0; i < pointerCount; i++) {
				id = event.getPointerId(i);
				uiTouchInfo[id].move_x = event.getX(i) * d_WidthTouchScale - uiTouchInfo[id].x;
				uiTouchInfo[id].move_y = event.getY(i) * d_HeightTouchScale - uiTouchInfo[id].y;
				uiTouchInfo[id].x = event.getX(i)* d_WidthTouchScale;
				uiTouchInfo[id].y = event.getY(i)* d_HeightTouchScale;
				uiTouchInfo[id].size = event.getSize(i);
				if ((uiTouchInfo[id].move_x != 0)
						|| (uiTouchInfo[id].move_y != 0)) {
					if (uiTouchInfo[id].state == 0) {
						uiTouchInfo[id].state = 1;
					}
					d_sceneManager.window_touch_moved(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
					d_sceneManager.OnTouchMoved(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
					TouchMove(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
				}
			}
			break;
		// Only logged; slots keep their current state.
		case MotionEvent.ACTION_CANCEL:
			log.e("ACTION_CANCEL");
			break;
		}
		// Always consumes the event, so the view keeps receiving the rest of the gesture.
		return true;
	}

	public void againLoad()// 表面重建时调用
	{

	}

	/**
	 * 过场时调用
	 */
	public static void isGotoed() {
		isGotoScene = true;
	}

	/**
	 * 复位
	 */
	public static void isGoto() {
		isGotoScene = false;
	}

	/**
	 * An id outside "001".."010" leaves price unchanged from the last call. Each id gets the pay
	 * code IAPListener grants by; the shop sells Ali's skin as "005" and Mary's as "006".
	 */
	public static void doBilling(String id) {

		if (id.equals("001")) {
			price = "30000899266802";
		} else if (id.equals("002")) {
			price = "30000899266803";
		} else if (id.equals("003")) {
			price = "30000899266804";
		} else if (id.equals("004")) {
			price = "30000899266805";
		} else if (id.equals("005")) {
			price = "30000899266807";
		} else if (id.equals("006")) {
			price = "30000898359706";
		} else if (id.equals("007")) {
			price = "30000899266808";
		} else if (id.equals("008")) {
			price = "30000899266809";
		} else if (id.equals("009")) {
			price = "30000899266810";
		} else if (id.equals("010")) {
			price = "30000899266801";
		}
		// order runs for every id, and purchase results arrive at mListener.
		order(d_activity, price, mListener);
	}

	/**
	 * SDK exceptions are printed and not passed to the caller.
	 */
	public static void order(Context context, String mPaycode,
			OnPurchaseListener listener) {
		try {
			purchase.order(context, mPaycode, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Recreates the dialog if it is null, and shows it only if it is not already visible.
	 */
	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}
	
	/**
	 * Does nothing when the dialog is absent or already hidden, so onDestroy can call it
	 * unconditionally.
	 */
	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

}
