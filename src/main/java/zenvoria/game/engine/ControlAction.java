/*
 * Builds the game's shared animations once and publishes their IDs in static fields, so other code
 * can fetch them from GameManage.cactMgr by ID. Each animation is a ComboAction registered through
 * create(true) and filled with one or two timed steps. The fields stay -1 until the constructor
 * runs, and it needs GameManage.cactMgr and GameManage.sceneMgr to exist first. Each new instance
 * registers a fresh set and overwrites the IDs.
 */
package zenvoria.game.engine;

import com.zenvoria.intospace.GameManage;

import zenvoria.game.engine.action.Color;
import zenvoria.game.engine.action.ComboAction;
import zenvoria.game.engine.action.Move;
import zenvoria.game.engine.action.Rotate;
import zenvoria.game.engine.action.Scale;
import zenvoria.game.engine.opengl.Colour;
import zenvoria.game.engine.opengl.Vector2;

public class ControlAction {
	public static int button_down_action = -1; // 按鈕按下
	public static int button_move_action = -1; // 按鈕旋轉擺動
	public static int button_up_action = -1; // 按鈕按回
	
	public static int control_show = -1;
	public static int control_hide = -1;
	
	public static int pause_button_show = -1;
	public static int pause_button_hide = -1;
	
	public static int pause_layer_hide = -1;
	
	public static int pause_background_show = -1;
	public static int pause_background_hide = -1;
	
	public static int pause_panda_show = -1;
	public static int pause_panda_hide = -1;
	

	public ControlAction() {

		// Pressing shrinks the button to 95% over 30 time units, and release grows it back over
		// 50.
		ComboAction down = GameManage.cactMgr.create(true);
		down.addAction(Scale.To(new Vector2(1f, 1f), new Vector2(0.95f, 0.95f),
				30, 0));
		button_down_action = down.getID();

		ComboAction up = GameManage.cactMgr.create(true);
		up.addAction(Scale.To(new Vector2(0.95f, 0.95f), new Vector2(1f, 1f), 50,
				0));
		button_up_action = up.getID();

		// The second rotation starts at delay 100, just as the first ends, so the combo lasts 200.
		// At time 150 the first step is held at 90, and the second overwrites it with 45.
		ComboAction move = GameManage.cactMgr.create(true);
		move.addAction(Rotate.To(0, 90, 100, 0));
		move.addAction(Rotate.To(90, 0, 100, 100));
		button_move_action = move.getID();

		// Show and hide only move the first colour component between 0 and 1, over 200 units.
		ComboAction show = GameManage.cactMgr.create(true);
		show.addAction(Color.To(new Colour(0f, 1f, 1f, 1f), new Colour(1f, 1f, 1f, 1f), 200, 0));
		control_show = show.getID();
		
		ComboAction hide = GameManage.cactMgr.create(true);
		hide.addAction(Color.To(new Colour(1f, 1f, 1f, 1f), new Colour(0f, 1f, 1f, 1f), 200, 0));
		control_hide = hide.getID();
		
		// Start and end hold equal values, so both scene transitions keep a constant colour and
		// only supply a 500-unit length. Their IDs go to the scene manager instead of to a field.
		ComboAction sceneshow = GameManage.cactMgr.create(true);
		sceneshow.addAction(Color.To(new Colour(1f, 1f, 1f, 1f), new Colour(1f, 1f, 1f, 1f), 500, 0));
		
		ComboAction scenehide = GameManage.cactMgr.create(true);
		scenehide.addAction(Color.To(new Colour(1f, 1f, 1f, 1f), new Colour(1f, 1f, 1f, 1f), 500, 0));
		
		GameManage.sceneMgr.set_show_action(sceneshow.getID());
		GameManage.sceneMgr.set_hide_action(scenehide.getID());
		
		// Slides the pause button between x 800 and 720 over 100 units.
		ComboAction pause_button_show_ca = GameManage.cactMgr.create(true);
		pause_button_show_ca.addAction(Move.To(800, 0, 720, 0, 100, 0));
		pause_button_show = pause_button_show_ca.getID();
		
		ComboAction pause_button_hide_ca = GameManage.cactMgr.create(true);
		pause_button_hide_ca.addAction(Move.To(720, 0, 800, 0, 100, 0));
		pause_button_hide = pause_button_hide_ca.getID();
		
		ComboAction pause_layer_hide_ca = GameManage.cactMgr.create(true);
		// Both ends are (0, 0), so the position does not change and the step only gives a 200-unit
		// length.
		pause_layer_hide_ca.addAction(Move.To(0, 0, 0, 0, 200, 0));
		pause_layer_hide = pause_layer_hide_ca.getID();
		
		ComboAction pause_background_show_ca = GameManage.cactMgr.create(true);
		pause_background_show_ca.addAction(Color.To(new Colour(0f, 1f, 1f, 1f), new Colour(0.5f, 1f, 1f, 1f), 100, 0));
		pause_background_show = pause_background_show_ca.getID();
		
		ComboAction pause_background_hide_ca = GameManage.cactMgr.create(true);
		pause_background_hide_ca.addAction(Color.To(new Colour(0.5f, 1f, 1f, 1f), new Colour(0f, 1f, 1f, 1f), 100, 0));
		pause_background_hide = pause_background_hide_ca.getID();
		
		// Slides the panda between x -280 and 0 at a fixed y of 100.
		ComboAction pause_panda_show_ca = GameManage.cactMgr.create(true);
		pause_panda_show_ca.addAction(Move.To(-280, 100, 0, 100, 200, 0));
		pause_panda_show = pause_panda_show_ca.getID();
		
		ComboAction pause_panda_hide_ca = GameManage.cactMgr.create(true);
		pause_panda_hide_ca.addAction(Move.To(0, 100, -280, 100, 200, 0));
		pause_panda_hide = pause_panda_hide_ca.getID();

	}

}
