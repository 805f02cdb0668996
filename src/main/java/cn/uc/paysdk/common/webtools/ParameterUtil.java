/*
 * Builds a URL-encoded query string from a map, in the map's iteration order.
 */
package cn.uc.paysdk.common.webtools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 请求参数工具。
 */
public class ParameterUtil {

	/**
	 * 将参数表编码为 k1=v1&k2=v2（UTF-8 URL 编码），null 值作空串
	 */
	public static String mapToUrl(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> p : params.entrySet()) {
				// The separator goes before every pair except the first, so {a=1, b=x y} gives
				// a=1&b=x+y. A null or empty map gives an empty string.
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(encode(p.getKey())).append('=').append(encode(p.getValue()));
			}
		}
		return sb.toString();
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
}
