/*
 * Compares free internal storage with a megabyte threshold. AppContext.context must already be
 * set, because its files directory is read.
 */
package cn.uc.gamesdk.sa.util;

import android.os.StatFs;

/**
 * 设备相关的工具。
 */
public class DeviceUtils {

	/**
	 * 应用内部存储的剩余空间是否大于 mb 兆。
	 */
	public static boolean hasEnoughMemory(int mb) {
		StatFs stat = new StatFs(AppContext.context.getFilesDir().getPath());
		long free = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
		return free / (1024 * 1024d) > mb;
	}
}
