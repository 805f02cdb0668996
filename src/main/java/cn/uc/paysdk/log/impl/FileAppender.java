/*
 * Writes each formatted log event to a named file on a background executor. It prefers external
 * storage and falls back to internal storage when free space is not above the configured limit.
 * After each write, an optional upload filter decides whether the file is renamed to an uploading
 * name and passed to the uploader. When neither storage qualifies, it deletes history logs older
 * than one day and tries once more; on that second failure it hands the event to the network
 * appender if one is set.
 */
package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.common.CommonVars;
import cn.uc.paysdk.log.HistoryLogCtrl;
import cn.uc.paysdk.log.LogAppender;
import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogContext.SystemProxy;
import cn.uc.paysdk.log.LogEvent;
import cn.uc.paysdk.log.LogFileUploader;
import cn.uc.paysdk.log.utils.LogUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.Date;
import java.util.concurrent.Executor;

public class FileAppender extends FormatterAppender {
	private static final String TAG = "FileAppender";
	String fileName;
	private LogAppender networkAppender;
	private LogFileUploader fileUploader;
	private UploadFilter uploadFilter;

	/**
	 * Static, so setExecutor swaps the executor for every FileAppender at once.
	 */
	private static Executor executor = LogContext.FILE_EXECUTOR;

	static void setExecutor(Executor executor) {
		FileAppender.executor = executor;
	}
	
	@Override
	public void append(final LogContext context, final LogEvent event) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// retry true allows one cleanup-and-retry pass when no storage has room.
					writeToStorage(context,true);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
			private void deleteHistoryLogs(LogContext context) {
				// Selects files whose name-derived date is more than one full day before now.
				FileFilter filter = new HistoryLogFileFilter(new Date(), 1);
				HistoryLogCtrl.deleteLogs(context,filter);
			}
			private void checkLogCount(LogContext context) {
				HistoryLogCtrl.checkLogCount(context);
			}
			private void writeToStorage(LogContext context, boolean retry) {
				String storagePath = null;
				String logPath = context.getExternalLogPath();
				if (logPath != null) {
					SystemProxy systemProxy = context.getSystemProxy();
					long left = systemProxy.getLeftExternalStorage();
					// Strictly greater: free space equal to the limit counts as no room.
					if (left > context.getConfig().getExternalStorageLimit()) {
						storagePath = logPath;
					}
				}
				if (storagePath == null) {
					logPath = context.getInternalLogPath();
					if (logPath != null) {
						SystemProxy systemProxy = context.getSystemProxy();
						long left = systemProxy.getLeftInternalStorage();
						if (left > context.getConfig().getInternalStorageLimit()) {
							storagePath = logPath;
						}
					}
				}
				if (storagePath != null) {
					String logFilePath = storagePath + File.separator + fileName;
					String logMsg = formatEvent(context, event);
					//写日志主流程
					LogUtil.writeLog(logFilePath, logMsg);
					if (uploadFilter != null && uploadFilter.filter(logFilePath)) {
						if (fileUploader != null) {
							// Runs the history log count check before every rename and upload.
							checkLogCount(context);
							String uploadingPath = LogUtil.generateUploadingLogFileName(logFilePath);
							File sourceFile = new File(logFilePath);
							File destFile = new File(uploadingPath);
							// After the rename, later writes start a fresh file under fileName
							// while the renamed copy is uploaded; if the rename fails, nothing is
							// uploaded and the file keeps growing.
							if (sourceFile.renameTo(destFile)) {
								fileUploader.upload(uploadingPath);
							} else if(!CommonVars.release) {
								android.util.Log.e(TAG, "重命名文件失败 from:" + logFilePath + " to:" + uploadingPath);
							}
						}
					}
				} else {
					android.util.Log.e(TAG, "没有可用存储空间");
					if(retry){
						if(!CommonVars.release) android.util.Log.d(TAG, "开始旧日志检查删除");
						deleteHistoryLogs(context);
						// retry is false here, so this recursion runs at most once per event.
						writeToStorage(context, false);
					} else if (networkAppender != null) {
						// Reached only on the second pass, after deleting old logs still left no
						// storage with room.
						networkAppender.append(context, event);
					}
				}
			}
		});
	}

	public String getFileName() {
		return fileName;
	}

	public LogFileUploader getFileUploader() {
		return fileUploader;
	}

	public UploadFilter getUploadFilter() {
		return uploadFilter;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileUploader(LogFileUploader fileUploader) {
		this.fileUploader = fileUploader;
	}

	public void setNetworkAppender(LogAppender networkAppender) {
		this.networkAppender = networkAppender;
	}

	public void setUploadFilter(UploadFilter uploadFilter) {
		this.uploadFilter = uploadFilter;
	}

}
