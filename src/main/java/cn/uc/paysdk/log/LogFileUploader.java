/*
 * Implementations upload the log file found at the given path.
 */
package cn.uc.paysdk.log;

/**
 * 日志文件上传器。
 */
public interface LogFileUploader {
	void upload(String path);
}
