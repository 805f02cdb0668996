/*
 * Detects changes to a module's odex file by taking the MD5 of its first and last kilobyte and
 * comparing both with hashes stored per module in SdkPreference.
 */
package cn.uc.paysdk.utils;

import cn.uc.paysdk.setting.SdkPreference;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 模块安全校验。
 */
public class SDKSecurityUtil {
	private static final String TAG = "SDKSecurityUtil";
	/** 参与校验的头部与尾部长度 */
	private static final int PART_SIZE = 1024;

	/**
	 * 校验模块的 odex 文件是否被改动：比较其头部与尾部的 MD5 与记录值。资源重置后（resetNeeded）或尚无记录时记下当前值。
	 * 
	 * @return 未被改动时为 true，读取失败或被改动时为 false
	 */
	public static boolean ODexValidate(String odexPath, String module, boolean resetNeeded) {
		String prefix;
		String suffix;
		try {
			RandomAccessFile file = new RandomAccessFile(new File(odexPath), "r");
			try {
				// The cast cannot overflow, because the minimum is at most 1024. In a 600-byte
				// file, head and tail both cover bytes 0-599.
				int size = (int) Math.min(PART_SIZE, file.length());
				byte[] head = new byte[size];
				file.readFully(head);
				byte[] tail = new byte[size];
				// The tail starts size bytes before the end, so in a 5000-byte file it covers
				// bytes 3976-4999.
				file.seek(file.length() - size);
				file.readFully(tail);
				prefix = md5(head);
				suffix = md5(tail);
			} finally {
				file.close();
			}
		} catch (IOException e) {
			SDKLog.e(TAG, "读取odex失败:" + odexPath);
			return false;
		}
		String savedPrefix = SdkPreference.getODexPerfixMd5(module);
		// An empty stored prefix means nothing has been recorded yet. The current hashes then
		// become the baseline, and the file is accepted.
		if (resetNeeded || savedPrefix.length() == 0) {
			SdkPreference.setODexPerfixMd5(module, prefix);
			SdkPreference.setODexSuffixMd5(module, suffix);
			return true;
		}
		return savedPrefix.equals(prefix) && SdkPreference.getODexSuffixMd5(module).equals(suffix);
	}

	private static String md5(byte[] data) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
