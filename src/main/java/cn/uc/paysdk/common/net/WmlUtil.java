/*
 * Pulls the redirect address out of a WML page that a WAP gateway returns.
 */
package cn.uc.paysdk.common.net;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

/**
 * WAP 网关返回的 WML 跳转页（card 的 ontimer 或 go 的 href）的处理。
 */
public class WmlUtil {
	/**
	 * Captures the value of the first ontimer or href attribute, in single or double quotes.
	 */
	private static final Pattern TARGET = Pattern.compile("(?:ontimer|href)\\s*=\\s*[\"']([^\"']+)[\"']");

	/**
	 * 应答是 WML 页面且带跳转地址时返回该地址（相对地址按 url 解析），否则返回 ""
	 */
	public static String getWmlRedirectURL(String body, HttpResponse response, String url) {
		Header type = response.getFirstHeader("Content-Type");
		if (body == null || type == null || !type.getValue().contains("vnd.wap.wml")) {
			return "";
		}
		Matcher m = TARGET.matcher(body);
		if (!m.find()) {
			return "";
		}
		try {
			return new URL(new URL(url), m.group(1).replace("&amp;", "&")).toString();
		} catch (MalformedURLException e) {
			return "";
		}
	}
}
