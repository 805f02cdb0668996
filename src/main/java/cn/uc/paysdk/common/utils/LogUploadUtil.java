/*
 * Posts a batch of log lines as one JSON array body over HttpURLConnection, and reports success
 * only on HTTP 200.
 */
package cn.uc.paysdk.common.utils;

import cn.uc.paysdk.common.security.StreamUtil;
import cn.uc.paysdk.utils.SDKLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;

/**
 * 日志上传工具。
 */
public class LogUploadUtil {
	private static final String TAG = "LogUploadUtil";
	private static final int TIMEOUT = 20000;

	/**
	 * 将一批（已编码的）日志行以 JSON 数组 POST 到日志服务器
	 * 
	 * @return 服务器以 200 应答时为 true
	 */
	public static boolean postLogToRemoteServerByBatch(String url, JSONArray logs) {
		// A null or empty batch returns false without opening a connection.
		if (logs == null || logs.length() == 0) {
			return false;
		}
		HttpURLConnection connection = null;
		OutputStream out = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			out = connection.getOutputStream();
			// The whole array is serialized in memory and written as UTF-8, which matches the
			// charset declared in Content-Type.
			out.write(logs.toString().getBytes(StandardCharsets.UTF_8));
			out.flush();
			// getResponseCode sends the request and waits for the status. Any status other than
			// 200, including other 2xx codes, counts as failure.
			return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
		} catch (IOException e) {
			SDKLog.w(TAG, "上传日志失败:" + e);
			return false;
		} finally {
			StreamUtil.close(out);
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
