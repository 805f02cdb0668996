/*
 * Returns the package name of the given context's application.
 */
package cn.uc.paysdk.common.utils;

import android.content.Context;

/**
 * 应用包信息工具。
 */
public class PackageUtil {
	public static String getPkgName(Context context) {
		return context.getPackageName();
	}
}
