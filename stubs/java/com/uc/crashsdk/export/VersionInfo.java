package com.uc.crashsdk.export;

/**
 * Stand-in for the native crash SDK's version record (see CrashApi).
 */
public class VersionInfo {
	public String mVersion;
	public String mSubVersion;
	public String mBuildSeq;
}
