/*
 * Queues each upload on the shared network executor, so upload returns at once. The upload helper
 * is told whether to delete the file after upload.
 */
package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogFileUploader;
import cn.uc.paysdk.log.utils.LogUtil;

public class SerialLogFileUploader implements LogFileUploader {
	private final boolean deleteAfterUpload;

	public SerialLogFileUploader(boolean deleteAfterUpload) {
		this.deleteAfterUpload = deleteAfterUpload;
	}

	@Override
	public void upload(final String path) {
		LogContext.NETWORK_EXECUTOR.execute(new Runnable() {
			public void run() {
				try {
					LogUtil.uploadLogFile(path, deleteAfterUpload);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
	}
}
