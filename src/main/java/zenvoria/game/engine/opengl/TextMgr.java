package zenvoria.game.engine.opengl;

/**
 * 文字管理
 */
public class TextMgr {
}
