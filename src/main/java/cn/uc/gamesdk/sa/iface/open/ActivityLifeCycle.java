package cn.uc.gamesdk.sa.iface.open;

/**
 * Activity 的生命周期状态，ordinal() 作为 life_state 传给插件。
 */
public enum ActivityLifeCycle {
	LIFE_ON_CREATE, LIFE_ON_START, LIFE_ON_RESTART, LIFE_ON_RESUME, LIFE_ON_PAUSE, LIFE_ON_STOP, LIFE_ON_DESTROY
}
