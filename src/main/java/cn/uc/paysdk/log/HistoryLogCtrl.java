package cn.uc.paysdk.log;

import android.text.TextUtils;

import cn.uc.paysdk.common.utils.NetWorkInfoUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HistoryLogCtrl {

	static LogFileUploader uploader;

	/** 帮助方法 */

	/**
	 * 将文件名中第一个 '_' 之前的部分移到文件名的最后位置。
	 *
	 * @param source
	 *            日志文件的原始名
	 * @return 重构过的文件名
	 */
	static String moveUnderscorePrefixToEnd(String source) {
		if (!TextUtils.isEmpty(source)) {
			int index = source.indexOf('_');
			if (index != -1) {
				String remnant = source.substring(0, index);
				source = source.substring(index + 1);
				source += remnant;
			}
		}
		return source;
	}

	/**
	 * 列出日志文件，内部和外部的。
	 *
	 * @param logContext
	 *            日志处理上下文
	 * @param filter
	 *            过滤器，用于过滤文件。
	 * @return 符合规则的日志文件列表。
	 */
	static List<File> listLogFiles(LogContext logContext, FileFilter filter) {
		String externalPath = logContext.getExternalLogPath();
		String internalPath = logContext.getInternalLogPath();

		List<File> files = new ArrayList<File>();
		collectFiles(internalPath, filter, files);
		collectFiles(externalPath, filter, files);

		return files;
	}

	/**
	 * 从 files 中找出超出保留数量的最旧文件。
	 *
	 * @param files
	 *            文件列表
	 * @param mustUsed
	 *            需要保留的文件数
	 * @return 超出保留数量的文件列表
	 */
	static List<File> findOldestFiles(List<File> files, int mustUsed) {
		List<File> ret = new ArrayList<File>();

		Map<String, File> map = new TreeMap<String, File>();
		for (File file : files) {
			String newFileName = moveUnderscorePrefixToEnd(file.getName());
			if (newFileName != null) {
				map.put(newFileName, file);
			}
		}

		int count = files.size() - mustUsed;
		for (Map.Entry<String, File> entry : map.entrySet()) {
			ret.add(entry.getValue());
			count--;
			if (count == 0) {
				break;
			}
		}

		return ret;
	}

	/**
	 * 收集符合过滤条件的文件。
	 *
	 * @param dir
	 *            存放目录
	 * @param filter
	 *            过滤条件
	 * @param files
	 *            收集的文件，每个符合条件的文件会被添加到里面。
	 */
	static void collectFiles(String dir, FileFilter filter, List<File> files) {
		File[] array = listFilesSafely(dir, filter);
		if (array != null) {
			for (File file : array) {
				files.add(file);
			}
		}
	}

	/**
	 * 安全的列出文件。
	 *
	 * @param dir
	 *            文件存放的路径
	 * @param filter
	 *            过滤条件
	 * @return 符合条件的文件
	 */
	static File[] listFilesSafely(String dir, FileFilter filter) {
		File[] ret = null;

		try {
			ret = new File(dir).listFiles(filter);
		} catch (Throwable th) {

		}

		return ret;
	}

	/**
	 * 当网络可用时才会上传日志，其余时候直接返回。
	 *
	 * @param logContext
	 *            日志处理上下文
	 * @param filter
	 *            过滤条件，用于过滤当前的日志文件。
	 */
	private static void uploadHistoryLogs(LogContext logContext,
			FileFilter filter) {
		if (!NetWorkInfoUtil.isNetworkAvailableAndConnected(logContext
				.getSystemProxy().getContext())) {
			return;
		}

		List<File> files = listLogFiles(logContext, filter);
		if (files != null) {
			for (File file : files) {
				uploader.upload(file.getAbsolutePath());
			}
		}
	}

	/**
	 * 检测日志文件数量上限。
	 *
	 * @param context
	 *            日志的上下文
	 */
	public static void checkLogCount(LogContext context) {
		List<File> files = listLogFiles(context, null);

		if (files == null || files.size() == 0) {
			return;
		}

		int max = context.getConfig().getMaxFileNumber();
		if (files.size() > max) {
			// 删除最旧的文件，保证文件数量不超标。
			for (File file : findOldestFiles(files, max)) {
				file.delete();
			}
		}
	}

	/**
	 * 删除日志文件，不管网络是否可用。
	 *
	 * @param context
	 *            上下文信息
	 * @param filter
	 *            过滤条件
	 */
	public static void deleteLogs(LogContext context, FileFilter filter) {
		for (File file : listLogFiles(context, filter)) {
			file.delete();
		}
	}

	/**
	 * 根据params删除本地日志，上传网络日志。
	 *
	 * @param context
	 *            日志上下文
	 * @param filter
	 *            用于过滤待删除的日志文件list
	 * @param uploadFilter
	 *            用于过滤待上传的日志文件list
	 */
	public static void processHistoryLog(LogContext context,
			FileFilter filter, FileFilter uploadFilter) {
		deleteLogs(context, filter);
		uploadHistoryLogs(context, uploadFilter);
	}

	/**
	 * 设置文件上传器。
	 *
	 * @param uploader
	 *            日志文件上传器
	 */
	public static void setLogFileUploader(LogFileUploader uploader) {
		HistoryLogCtrl.uploader = uploader;
	}

}
