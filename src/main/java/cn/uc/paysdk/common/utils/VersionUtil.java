/*
 * Compares dotted version strings numerically, segment by segment, and stops at the first
 * difference.
 */
package cn.uc.paysdk.common.utils;

/**
 * 版本号工具。
 */
public class VersionUtil {

	/**
	 * 按点分的各段数字比较两个版本号，空版本号（null 或 ""）最小。
	 * 
	 * @return v1 小于、等于、大于 v2 时分别为负数、0、正数
	 */
	public static int versionCompare(String v1, String v2) {
		String[] a = v1 == null || v1.length() == 0 ? new String[0] : v1.split("\\.");
		String[] b = v2 == null || v2.length() == 0 ? new String[0] : v2.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			// A missing segment counts as -1 and a non-numeric one as 0. So "1.2" is less than
			// "1.2.0", and "1.a" equals "1.0".
			int x = i < a.length ? part(a[i]) : -1;
			int y = i < b.length ? part(b[i]) : -1;
			if (x != y) {
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}

	private static int part(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
