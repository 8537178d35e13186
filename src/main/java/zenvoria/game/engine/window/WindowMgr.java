/*
 * Maps integer handles to windows; addWindow gives a window whose handle is -1 the next counter
 * value, from 0 up, and stores each window under its handle, replacing any window already held
 * there.
 */
package zenvoria.game.engine.window;

import java.util.HashMap;

/**
 * 窗口管理：给窗口分配句柄，并可由句柄找回窗口
 */
public class WindowMgr {
	HashMap<Integer, Window> d_windows = new HashMap<Integer, Window>();
	int d_allocation;

	/**
	 * 已有句柄的窗口保持原句柄
	 */
	public int addWindow(Window w) {
		if (w.d_handle == -1) {
			w.d_handle = d_allocation++;
		}
		d_windows.put(w.d_handle, w);
		return w.d_handle;
	}

	public Window getWindow(int handle) {
		return d_windows.get(handle);
	}

	void removeWindow(int handle) {
		d_windows.remove(handle);
	}
}
