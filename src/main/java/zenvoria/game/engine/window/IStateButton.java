package zenvoria.game.engine.window;

/**
 * State button 的工作通知接口
 */
public interface IStateButton {
	/*
 	* 状态按钮的状态改变
 	* sb 有改动的状态按钮
 	* */
	void state_change(StateButton sb);
}
