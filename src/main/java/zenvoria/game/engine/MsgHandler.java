/*
 * Lets any thread show a short toast to the player. sendMessage wraps the text as message 0 on
 * this handler, and handleMessage shows it with GameActivity.d_activity as the context.
 */
package zenvoria.game.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.zenvoria.intospace.activity.GameActivity;

/**
 * UI线程的消息处理：把文字提示给玩家，可在任何线程调用
 */
public class MsgHandler extends Handler {

	public MsgHandler() {
		// Binding to the main looper makes handleMessage run on the UI thread, whichever thread
		// built the handler.
		super(Looper.getMainLooper());
	}

	public void sendMessage(String msg) {
		obtainMessage(0, msg).sendToTarget();
	}

	@Override
	public void handleMessage(Message msg) {
		Toast.makeText(GameActivity.d_activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
	}
}
