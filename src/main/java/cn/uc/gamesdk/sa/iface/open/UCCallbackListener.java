package cn.uc.gamesdk.sa.iface.open;

/**
 * SDK 回调：statusCode 0 为成功，失败为负数。
 */
public interface UCCallbackListener<T> {
	void callback(int statusCode, T data);
}
