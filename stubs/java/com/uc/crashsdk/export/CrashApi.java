package com.uc.crashsdk.export;

import android.content.Context;

/**
 * Stand-in for UC's native crash SDK (crashsdk: Java/native crash capture through libbreakpad, crash log upload to UC's
 * crash server). It captures no crash and makes no crash log, so there is never anything to upload and the upload
 * address is never reached. Every call is taken and does nothing.
 */
public class CrashApi {
	private CrashApi() {
	}

	public static CrashApi createInstance(Context context, CustomInfo customInfo, VersionInfo versionInfo, Object crashClient,
			String uploadUrl, boolean logEnabled, boolean uploadEnabled, boolean overrideMalloc) {
		return new CrashApi();
	}

	public void addHeaderInfo(String key, String value) {
	}

	public void setNewInstall() {
	}

	public void uploadCrashLogs() {
	}

	public void setForeground(boolean foreground) {
	}

	public void setMainProcess() {
	}

	public void crashSoLoaded() {
	}

	public void registerThreadToNativeLog(String tag) {
	}

	public void generateCustomLog(StringBuffer message, String type, boolean addHeaderInfo, boolean addLogcat, boolean uploadNow) {
	}

	public void reportCrashStats() {
	}

	public void resetCrashStats() {
	}

	public void onExit() {
	}
}
