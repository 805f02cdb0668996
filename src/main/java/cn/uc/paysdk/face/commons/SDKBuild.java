/*
 * Exposes the SDK version string as a constant for other code.
 */
package cn.uc.paysdk.face.commons;

/**
 * 版本号
 */
public interface SDKBuild {
	public static final String VERSION = "3.5.0";
}
