package zenvoria.game.engine.opengl;

/**
 * 帧频管理
 */
public class FrameMgr {
}
