/*
 * A failed check only writes to the error log, and execution continues.
 */
package cn.uc.gamesdk.sa.util;

import cn.uc.gamesdk.sa.logs.Logger;

/**
 * 条件检查：不满足时只记录日志，由调用方处理。
 */
public class Preconditions {
	public static void check(boolean expression) {
		if (!expression) {
			Logger.error("Preconditions", "check", "检查未通过");
		}
	}
}
