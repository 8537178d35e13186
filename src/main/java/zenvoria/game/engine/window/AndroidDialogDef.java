package zenvoria.game.engine.window;

import android.app.Dialog;

/*
 * android Dialog 定义
 * */
public abstract class AndroidDialogDef {
	
	// 对话框控制串
	public int id;
	// 新建对话框
	public abstract Dialog showDialog();
	public AndroidDialogDef()
	{
		// Stays -1 until a caller assigns an id.
		id=-1;
	}
}
