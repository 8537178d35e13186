package zenvoria.game.engine.window;

import android.view.KeyEvent;

import com.zenvoria.intospace.GameManage;

import zenvoria.game.engine.ButtonSfx;
import zenvoria.game.engine.ControlAction;
import zenvoria.game.engine.opengl.Image;

/*
 * 按钮
 * 使用说明: 需要自己定义单击按钮的响应事件，请把逻辑写在down(int)里
 * */
public class Button extends Window {
	// 正常状态的贴图
	public Image im;
	// 按下状态的贴图
	public Image downIm;
	
	/* 编辑内部使用变量 */
	// 按钮是否处于按下
	public boolean down;
	// 是否触发过了按下事件
	boolean found;
	// 按下按钮的音效和抬起按钮的音效
	String downSfx;
	String upSfx;
	// 是否拦截事件，只要按钮处于按下，移动事件永远返回true
	boolean intercept;
	
	/// 按钮三种不同状态动作
	// 当按钮被按下动作
	int action_down;
	// 按钮移动时的动作
	int action_move;
	// 按钮抬起时的动作
	int action_up;
	
	/// 初始化 构造函数
	/**
	 * 描述：按钮的一种构造函数<br>
	 * @param _x 按钮中心x位置
	 * @param _y 按钮中心y位置
	 * @param width 按钮宽度
	 * @param height 按钮高度
	 * @param _im 这时按钮里面的正常图标
	 */
	public Button(float _x,float _y,float width,float height,Image _im)
	{
		this.setAnchor(width/2.0f, height/2.0f);
		// 锚点在中心，此时_x为按钮中心的位置
		this.setPosition(_x, _y);
		// 按钮最大的触摸点为1
		this.setMaxTouchCount(1);
		// 设置此按钮大小
		this.setSize(width, height);
		im=_im;
		downIm=null;
		
		// 设置默认动作
		this.action_down=ControlAction.button_down_action;
		this.action_move=ControlAction.button_move_action;
		this.action_up=ControlAction.button_up_action;
		
		// 是否被按下了默认为false
		down=false;
		found=false;
		
		// 使用默认的音效
		downSfx=ButtonSfx.downSfx;
		upSfx=ButtonSfx.upSfx;
		intercept=false;
		init();
	}
	/**
	 * 按钮的一种构造函数
	 * @param _x 位置x
	 * @param _y 位置y
	 * @param _im 第一种贴图
	 */
	public Button(float _x,float _y,Image _im)
	{
		// Size and anchor are read from the image, so _im must not be null here.
		this.setAnchor(_im.width()/2.0f, _im.height()/2.0f);
		this.setPosition(_x, _y);
		this.setMaxTouchCount(1);
		this.setSize(_im.width(), _im.height());
		im=_im;
		downIm=null;
		// 设置默认动作
		this.action_down=ControlAction.button_down_action;
		this.action_move=ControlAction.button_move_action;
		this.action_up=ControlAction.button_up_action;
		down=false;
		found=false;
		// 使用默认的音效
		downSfx=ButtonSfx.downSfx;
		upSfx=ButtonSfx.upSfx;
		intercept=false;
		init();
	}
	/**
	 * 按钮另外一种构造函数
	 * @param _x 位置x
	 * @param _y 位置y
	 * @param _up 按钮平时贴图
	 * @param _down 按钮按下后贴图
	 */
	public Button(float _x,float _y,Image _up,Image _down)
	{
		// Size and anchor come from the up image only. The down image is never used for hit
		// bounds.
		this.setAnchor(_up.width()/2.0f, _up.height()/2.0f);
		this.setPosition(_x, _y);
		this.setMaxTouchCount(1);
		this.setSize(_up.width(), _up.height());
		im=_up;
		downIm=_down;
		
		// 设置默认动作
		this.action_down=ControlAction.button_down_action;
		this.action_move=ControlAction.button_move_action;
		this.action_up=ControlAction.button_up_action;
		
		down=false;
		found=false;
		// 使用默认的音效
		downSfx=ButtonSfx.downSfx;
		upSfx=ButtonSfx.upSfx;
		intercept=false;
		init();
	}
	
	@Override
	public void action_end(int id) {

	}
	/*
	 * 控件事件，子控件触摸、按下、或者本控件触摸、按下、开始拖拽、结束拖拽
	 * */
	@Override
	public void this_event(int event) {
		
	}
	/*
	 * 父控件事件，子控件被唤出，主动隐藏，而被发送，告知的事件
	 * */
	@Override
	public void father_event(int event) {
		
	}
	/// 按钮被按下响应
	float x;
	float y;
	@Override
	public boolean OnTouchPressed(int id, float x,float y) {
		this.x=x;
		this.y=y;
		
		down=true;
		// -1 means no action. The move and up actions follow the same rule.
		if(action_down!=-1)
			this.play_action(action_down, 1.0f);
		
		if(!"".equals(downSfx))
			GameManage.gameAudio.playSfx(downSfx);
		return true;
	}

	/// 按钮被移动
	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		// The move action starts only when isPlayActoin() is false, so it never cuts off an action
		// already running.
		if(!isPlayActoin()&&action_move!=-1)
			this.play_action(action_move, 1.0f);
		// 如果按钮是按下的，并且点依然在按钮部分，则为移动
		if(down==true&&((x>0&&x<this.width())&&(y>0&&y<this.height())||intercept==true))
		{
			move=true;
			return true;
		}
		return false;
	}

	/// 按钮松开
	public boolean move;
	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		// Returns false when no press was recorded, so an unmatched release is left to other
		// handlers.
		if(down==true)
		{
			if(down==true)
			{
				// Only a release inside the box counts as a click. A release outside still plays
				// the up action and clears the pressed state.
				if ((x > 0 && x < this.width()) && (y > 0 && y < this.height())) 
				{
					// The click is not handled here. upDate sees found on the next frame and calls
					// down(d_handle) then.
					found=true;
					if (!"".equals(upSfx))
						GameManage.gameAudio.playSfx(upSfx);
				}
				if(action_up!=-1)
					this.play_action(action_up, 1.0f);
			}
			down=false;
			move=false;
			return true;
		}
		return false;
	}
	
	/// 由子类决定
	/**
	 * 由子类决定的按钮被按下
	 * @param handle 按钮的句柄
	 */
	public void down(int handle)
	{
		// 由子类定义
	}
	/**
	 * 初始化
	 */
	public void init()
	{
		// 由子类定义
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}
	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
	@Override
	public void upDate() {
		// Fires the subclass handler once per click, then clears the flag so it cannot repeat.
		if(found==true)
		{
			down(d_handle);
			found=false;
		}
	}
	@Override
	public void paint(Graphics g) {
		// Without a down image, the normal image is drawn in both states.
		if(downIm!=null&&down)
		{
			// Anchor 0.5,0.5 at half the size centres the image in the button. Colour -1 is
			// 0xffffffff, so there is no tint.
			g.drawImagef(downIm, this.width()/2.0f, this.height()/2.0f,0.5f,0.5f,1.0f,1.0f, 0.0f, -1);
			return;
		}
		g.drawImagef(im, this.width()/2.0f, this.height()/2.0f,0.5f,0.5f,1.0f,1.0f, 0.0f, -1);
	}
	/**
	 * 设置按下按钮的动作
	 * @param id through down action ID
	 */
	public void setDownAction(int id)
	{
		action_down=id;
	}
	/**
	 * 设置按钮抬起的动作
	 * @param id through up action ID
	 */
	public void setUpAction(int id)
	{
		action_up=id;
	}
	/**
	 * 设置按钮移动的动作
	 * @param id though move action id
	 */
	public void setMoveAction(int id)
	{
		action_move=id;
	}
	@Override
	public void child_event(int event, int handle) {

	}
	/**
	 * 设置按钮按下时的音效
	 * @param name 音效名称
	 */
	public void setDownSfx(String name)
	{
		downSfx=name;
	}
	/**
	 * 设置按钮抬起时的声音
	 * @param name 音效名称
	 */
	public void setUpSfx(String name)
	{
		upSfx=name;
	}
	/**
	 * 设置拦截所有触摸事件
	 * @param bool 是否拦截
	 */
	public void intercept(boolean bool) {
		intercept=bool;
	}
}
