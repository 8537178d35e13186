/*
 * Works on the looper of the thread that builds it: when message code 10000 arrives, it closes the
 * game activity's progress dialog and shows the message's string as a short toast.
 */
package com.zenvoria.intospace.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 计费消息处理（UI线程）
 */
public class IAPHandler extends Handler {

	private GameActivity context;

	public IAPHandler(Activity context) {
		// The cast means the activity passed in must be a GameActivity; any other Activity throws
		// ClassCastException here.
		this.context = (GameActivity) context;
	}

	/**
	 * 10000：计费初始化完成，关闭等待框并显示结果
	 */
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 10000) {
			context.dismissProgressDialog();
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
		}
		super.handleMessage(msg);
	}
}
