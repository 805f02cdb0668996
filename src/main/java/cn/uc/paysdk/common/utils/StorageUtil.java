/*
 * Free space is computed as available blocks times block size from StatFs, for the app's external
 * and internal files directories.
 */
package cn.uc.paysdk.common.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 存储空间工具，单位：字节。
 */
public class StorageUtil {

	private static long getAvailableSize(File dir) {
		StatFs stat = new StatFs(dir.getPath());
		return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
	}

	/**
	 * 外部存储的剩余空间，外部存储不可用时为 0
	 */
	public static long getExternalStorageAvaliableSize(Context context) {
		File dir = context.getExternalFilesDir(null);
		// A null external files directory or an unmounted medium gives 0, and StatFs is not
		// queried.
		if (dir == null || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return 0;
		}
		return getAvailableSize(dir);
	}

	/**
	 * 内部存储的剩余空间
	 */
	public static long getInternalStorageAvaliableSize(Context context) {
		return getAvailableSize(context.getFilesDir());
	}
}
