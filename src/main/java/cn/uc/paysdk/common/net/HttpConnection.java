/*
 * Performs HTTP GET, HEAD and form POST requests for an Android app and reports each outcome in
 * responseCode, which holds either an HTTP status or one of the negative ERR_ constants. GET and
 * HEAD build a fresh Apache DefaultHttpClient per call through createHttpClient, which asks for
 * gzip and decompresses it transparently. POST chooses between that client and an
 * HttpsURLConnection according to SDK level and proxy need. The volatile urlConnection, httpClient
 * and cancelled fields let cancel() on another thread abort a running POST, and both POST paths
 * reset them in finally. Redirects are followed by recursive calls, after which callers read the
 * getters.
 */
package cn.uc.paysdk.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;

import cn.uc.paysdk.common.CommonVars;
import cn.uc.paysdk.common.utils.APNUtil;
import cn.uc.paysdk.common.webtools.ParameterUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * Results live in instance fields that every request overwrites, so each instance should run one
 * request at a time and its getters should be read right after that request returns.
 */
public class HttpConnection {
	protected static final String ACCEPT_ENCODING = "Accept-Encoding";
	protected static final String CONTENT_TYPE = "content-type";
	protected static final String GZIP_ENCODING = "gzip";
	protected static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded";
	/**
	 * An empty value means no User-Agent is set; a null value would throw NullPointerException at
	 * the length() checks in createHttpClient and the GET/HEAD methods.
	 */
	protected String userAgent = "";
	/**
	 * Read once at construction; GET and HEAD set it as DEFAULT_PROXY after createHttpClient,
	 * replacing whatever setProxy chose.
	 */
	protected HttpHost proxyHost = null;

	// 网络非法,请检查网络连接
	public static final int ERR_NO_NEWORK = -1;
	// 服务器无响应,请稍后再试
	public static final int ERR_NO_RESPONSE = -2;
	// 网络超时,请稍后再试
	public static final int ERR_TIME_OUT = -3;
	// 网络连接中止
	public static final int ERR_CANCEL = -4;
	/**
	 * Milliseconds, used for both connect and socket read timeouts through getTIMEOUT; the 40000
	 * value applies when a proxy is needed.
	 */
	private static final int CONNECT_TIMEOUT = 20000;
	private static final int PROXY_TIMEOUT = 40000;
	private static final String CHARSET = "UTF-8";
	private static final String HEADER_LOCATION = "location";
	protected Context context = null;
	/**
	 * Set only by getBodyStrWithRedirect from a Location header and never cleared, so it keeps the
	 * last redirect target across later requests.
	 */
	private String redirectUrl = null;
	/**
	 * Starts at ERR_NO_NEWORK and is written only when a real response exists, so after a failed
	 * request it still holds the last real HTTP status while responseCode holds the error.
	 */
	private int httpStatusCode = ERR_NO_NEWORK;

	/**
	 * Overwritten by every request method: a positive HTTP status, or ERR_NO_NEWORK,
	 * ERR_NO_RESPONSE or ERR_CANCEL.
	 */
	protected int responseCode;

	/**
	 * Volatile so cancel() on another thread sees the connection or client the POST thread is
	 * using, and the POST thread sees the flag.
	 */
	private volatile HttpsURLConnection urlConnection = null;
	private volatile HttpClient httpClient = null;
	private volatile boolean cancelled = false;

	public HttpConnection(Context context) {
		this.context = context;
		this.proxyHost = APNUtil.getDefaultProxyHost(this.context);
	}

	public HttpConnection(Context context, String userAgent) {
		this(context);
		this.userAgent = userAgent;
	}

	/**
	 * Reads from the WebView cookie store, so GET requests carry cookies shared with WebViews and
	 * with earlier synCookies calls.
	 */
	private String getCookie(String url) {
		CookieManager cookieManager = CookieManager.getInstance();
		return cookieManager.getCookie(url);
	}

	/**
	 * Every call builds a new client with its own ThreadSafeClientConnManager registering http on
	 * 80 and https on 443; the caller owns it and must shut down its connection manager.
	 */
	protected static DefaultHttpClient createHttpClient(Context context, String userAgent) {
		SchemeRegistry supportedSchemes = new SchemeRegistry();
		supportedSchemes.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

		SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
		supportedSchemes.register(new Scheme("https", sf, 443));

		HttpParams httpParams = new BasicHttpParams();

		ThreadSafeClientConnManager httpClientConnectionManager = new ThreadSafeClientConnManager(httpParams,
				supportedSchemes);

		if (userAgent.length() > 0) {
			httpParams.setParameter(CoreProtocolPNames.USER_AGENT, userAgent);
		}
		HttpConnectionParams.setConnectionTimeout(httpParams, getTIMEOUT(context));
		HttpConnectionParams.setSoTimeout(httpParams, getTIMEOUT(context));

		DefaultHttpClient httpClient = new DefaultHttpClient(httpClientConnectionManager, httpParams);
		setProxy(httpClient, context);

		// Adds gzip only when the header is absent, so a header the caller already set wins.
		httpClient.addRequestInterceptor(new HttpRequestInterceptor() {
			public void process(final HttpRequest request, final HttpContext context) throws HttpException,
					IOException {
				if (!request.containsHeader(ACCEPT_ENCODING)) {
					request.addHeader(ACCEPT_ENCODING, GZIP_ENCODING);
				}
			}
		});
		// Replaces the entity with a decompressing wrapper on the first gzip element and returns,
		// so the body is wrapped once.
		httpClient.addResponseInterceptor(new HttpResponseInterceptor() {
			public void process(final HttpResponse response, final HttpContext context) throws HttpException,
					IOException {
				final HttpEntity entity = response.getEntity();
				if (null == entity) {
					return;
				}
				final Header encoding = entity.getContentEncoding();
				if (null != encoding) {
					for (HeaderElement element : encoding.getElements()) {
						if (element.getName().equalsIgnoreCase(GZIP_ENCODING)) {
							response.setEntity(new GzipDecompressingEntity(response.getEntity()));
							return;
						}
					}
				}

			}
		});

		return httpClient;
	}

	/**
	 * Sets a default proxy only when APNUtil.needSetProxy is true and a proxy IP is available;
	 * otherwise the client connects directly.
	 */
	private static void setProxy(DefaultHttpClient httpclient, Context context) {
		String proxyHost;
		if (APNUtil.needSetProxy(context)) {
			proxyHost = APNUtil.getApnProxyIP(context);
			if (proxyHost != null) {
				HttpHost host = new HttpHost(proxyHost, APNUtil.getApnPortInt(context));
				httpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, host);
			}
		}
	}

	public static class GzipDecompressingEntity extends HttpEntityWrapper {

		public GzipDecompressingEntity(final HttpEntity entity) {
			super(entity);
		}

		@Override
		public InputStream getContent() throws IOException, IllegalStateException {
			InputStream wrappedin = wrappedEntity.getContent();
			return new GZIPInputStream(wrappedin);
		}

		@Override
		public long getContentLength() {
			// The decompressed size is unknown in advance and the original length counts
			// compressed bytes, so -1 (unknown) is reported.
			return -1;
		}

	}

	/**
	 * Reads in 1 KB chunks until end of stream without closing it; a 2500-byte stream takes reads
	 * of 1024, 1024 and 452 bytes before -1.
	 */
	private static byte[] readStream(InputStream inputStream) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inputStream.read(buffer, 0, 1024)) != -1) {
			outputStream.write(buffer, 0, len);
		}
		return outputStream.toByteArray();
	}

	/**
	 * Returns null with ERR_NO_NEWORK when there is no network. A cancel issued before this call,
	 * even between requests, leaves cancelled true, so execute is skipped and the result is null
	 * with ERR_CANCEL. Non-cancel exceptions are rethrown after finally has set responseCode.
	 */
	private byte[] postFormByHttpClient(String url, Map<String, String> params) throws ClientProtocolException,
			IOException {
		byte[] body = null;
		if (!APNUtil.isNetworkAvailable(this.context)) {
			responseCode = ERR_NO_NEWORK;
			return body;
		}
		HttpResponse response = null;

		try {
			// Stored in the field rather than a local so cancel() can shut it down mid-request.
			httpClient = HttpConnection.createHttpClient(this.context, this.userAgent);
			HttpPost post = new HttpPost(url);
			post.setHeader(CONTENT_TYPE, FORM_CONTENT_TYPE);
			List<NameValuePair> formParams = new ArrayList<NameValuePair>();

			if (params != null) {
				// Form fields follow the map's iteration order.
				for (String key : params.keySet()) {
					formParams.add(new BasicNameValuePair(key, params.get(key)));
				}
			}
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(formParams, CHARSET);
			post.setEntity(entity);

			// Checked only before execute; a cancel during execute shuts the client down, and any
			// exception that causes is mapped to ERR_CANCEL by the catch blocks below.
			if (!cancelled) {
				response = httpClient.execute(post);
				body = EntityUtils.toByteArray(response.getEntity());
			}
		}
		catch (ClientProtocolException e) {
			// Exceptions are swallowed only when caused by a cancel; otherwise they propagate, but
			// the finally block still runs first.
			if (cancelled) {
				if (!CommonVars.release) {
					Log.d("getBodyStrByPostHttpClient", "主动断开HTTP连接");
				}
				responseCode = ERR_CANCEL;
			}
			else {
				throw e;
			}
		}
		catch (IOException e) {
			if (cancelled) {
				if (!CommonVars.release) {
					Log.d("getBodyStrByPostHttpClient", "主动断开HTTP连接");
				}
				responseCode = ERR_CANCEL;
			}
			else {
				throw e;
			}
		}
		finally {
			// The status is recorded even when reading the body failed after the response arrived.
			if (response != null) {
				responseCode = response.getStatusLine().getStatusCode();
				httpStatusCode = responseCode;
			}
			else {
				responseCode = ERR_NO_RESPONSE;
			}
			// A cancel overrides any status and drops the body, so a cancelled request never
			// returns data.
			if (cancelled) {
				responseCode = ERR_CANCEL;
				body = null;
			}
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
			// Resetting the flag lets the next request run, and clearing the fields keeps a later
			// cancel() from touching this finished client.
			cancelled = false;
			urlConnection = null;
			httpClient = null;
		}
		return body;
	}

	/**
	 * Expects an https URL, since the opened connection is cast to HttpsURLConnection. postData is
	 * written as-is under the form content type.
	 */
	private byte[] postBytesByUrlConnection(String url, byte[] postData) throws ClientProtocolException, IOException {
		byte[] body = null;
		Context context = this.context;
		if (!APNUtil.isNetworkAvailable(context)) {
			responseCode = ERR_NO_NEWORK;
			return body;
		}

		try {
			URL urlObj = new URL(url);
			urlConnection = (HttpsURLConnection) urlObj.openConnection();
			urlConnection.setConnectTimeout(HttpConnection.getTIMEOUT(context));
			urlConnection.setReadTimeout(HttpConnection.getTIMEOUT(context));
			urlConnection.setDoOutput(true);
			urlConnection.setDoInput(true);
			urlConnection.setRequestMethod("POST");
			urlConnection.setUseCaches(false);
			urlConnection.setInstanceFollowRedirects(true);
			urlConnection.setRequestProperty("Content-Type", FORM_CONTENT_TYPE);

			// System properties are process-wide, so this and the proxy settings below affect
			// every later URL connection in the app, not just this one.
			System.setProperty("http.keepAlive", "false");

			// The proxy properties are set or cleared on every call so a proxy left by an earlier
			// call does not linger after the network changes.
			if (APNUtil.needSetProxy(this.context)) {
				String proxy = APNUtil.getApnProxyIP(this.context);
				if (proxy != null) {
					System.setProperty("http.proxyHost", proxy);
					System.setProperty("http.proxyPort", String.valueOf(APNUtil.getApnPortInt(context)));
				}
				else {
					System.clearProperty("http.proxyHost");
					System.clearProperty("http.proxyPort");
				}
			}
			else {
				System.clearProperty("http.proxyHost");
				System.clearProperty("http.proxyPort");
			}

			SSLContext sslcontext = genSc();
			urlConnection.setSSLSocketFactory(sslcontext.getSocketFactory());
			urlConnection.connect();

			// Checked after connect; when cancelled, nothing is written, body stays null and
			// finally reports ERR_CANCEL.
			if (!cancelled) {
				DataOutputStream outputStream = new DataOutputStream(urlConnection.getOutputStream());
				outputStream.write(postData);
				outputStream.flush();

				// The status is read before the body because HttpURLConnection's getInputStream
				// throws IOException for error statuses; a non-cancelled throw then propagates
				// with responseCode already holding that status.
				responseCode = urlConnection.getResponseCode();
				httpStatusCode = responseCode;
				outputStream.close();
				body = readStream(urlConnection.getInputStream());
				urlConnection.disconnect();
			}
		}
		catch (ClientProtocolException e) {
			if (cancelled) {
				if (!CommonVars.release) {
					Log.d("getBodyStrByPostHttpUrlConnection", "主动断开HTTP连接");
				}
				responseCode = ERR_CANCEL;
			}
			else {
				throw e;
			}
		}
		catch (IOException e) {
			if (cancelled) {
				if (!CommonVars.release) {
					Log.d("getBodyStrByPostHttpUrlConnection", "主动断开HTTP连接");
				}
				responseCode = ERR_CANCEL;
			}
			else {
				throw e;
			}
		}
		catch (KeyManagementException e) {
			e.printStackTrace();
		}
		catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		finally {
			if (cancelled) {
				responseCode = ERR_CANCEL;
				body = null;
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			cancelled = false;
			urlConnection = null;
			httpClient = null;
		}
		return body;
	}

	/**
	 * Builds a new context on each call; null key managers mean no client certificate is offered.
	 */
	public static SSLContext genSc() throws KeyManagementException, NoSuchAlgorithmException {
		SSLContext sc = SSLContext.getInstance("SSL");
		// null trust managers select the platform's default certificate checks
		sc.init(null, null, new SecureRandom());
		return sc;
	}

	/**
	 * Gives subclasses the same configured client; the caller must shut down its connection
	 * manager.
	 */
	protected DefaultHttpClient getHttpClient() {
		return HttpConnection.createHttpClient(this.context, this.userAgent);
	}

	/**
	 * Sets the flag before tearing down so the interrupted POST's catch block sees it and reports
	 * ERR_CANCEL instead of rethrowing. GET and HEAD keep their client in a local variable, so
	 * only the POST paths are reached.
	 */
	public void cancel() {
		cancelled = true;
		if (this.urlConnection != null) {
			urlConnection.disconnect();
		}
		if (this.httpClient != null) {
			httpClient.getConnectionManager().shutdown();
		}
	}

	public String encodeUrlWithParams(String url, HashMap<String, String> params) {
		String requestUrl = url;
		requestUrl = rectifyHttpsUrl(requestUrl);
		StringBuilder str = new StringBuilder("");
		if (params != null && params.size() > 0) {
			for (Map.Entry<String, String> p : params.entrySet()) {
				String k;
				String v;
				try {
					k = p.getKey();
					str.append(k);
					str.append("=");
					v = p.getValue();
					str.append(URLEncoder.encode(((p.getValue() == null) ? "" : v), CHARSET));
					str.append("&");
				}
				catch (UnsupportedEncodingException e) {
					if (!CommonVars.release) {
						Log.w("encodeUrlWithParams", e.getMessage());
					}
				}
				catch (Exception e) {
					if (!CommonVars.release) {
						Log.w("encodeUrlWithParams", e.getMessage());
					}
				}
			}
			String paramStr = str.toString();
			if (paramStr.length() > 0) {
				// Drops the trailing "&" left by the loop.
				paramStr = paramStr.substring(0, str.length() - 1);
			}
			requestUrl += "?" + paramStr;
		}
		return requestUrl;
	}

	public byte[] getBodyByHttpClientPost(String url, Map<String, String> params) throws ClientProtocolException,
			IOException {
		return postFormByHttpClient(url, params);
	}

	/**
	 * Returns "" when there is no network or on failure. Lines are joined with \r\n, including
	 * after the last line, and decoded with the platform default charset. A WML redirect found in
	 * the body is followed recursively with no params, so responseCode ends as that of the last
	 * hop.
	 */
	public String getBodyStrByGet(String url, HashMap<String, String> params) {
		String result = "";
		Context context = this.context;
		if (!APNUtil.isNetworkAvailable(context)) {
			responseCode = ERR_NO_NEWORK;
			return result;
		}
		String wmlRedirectUrl = "";
		HttpResponse response = null;
		// The local variable keeps this client out of the field that cancel() shuts down.
		HttpClient httpClient = null;
		BufferedReader reader = null;
		StringBuilder strbBuilder = new StringBuilder();
		String requestUrl = encodeUrlWithParams(url, params);
		if (!CommonVars.release) {
			Log.d("getBodyStrByGet", requestUrl);
		}
		try {
			httpClient = HttpConnection.createHttpClient(context, this.userAgent);
			HttpParams httpParams = httpClient.getParams();
			// The proxy captured at construction replaces the one setProxy may have set inside
			// createHttpClient.
			if (proxyHost != null) {
				httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxyHost);
				if (!CommonVars.release) {
					Log.d("getBodyStrByGet", proxyHost.getHostName() + "," + proxyHost.getPort());
				}
			}
			else {
				if (!CommonVars.release) {
					Log.d("getBodyStrByGet", "proxy is null");
				}
			}
			if (this.userAgent.length() > 0) {
				httpParams.setParameter(CoreProtocolPNames.USER_AGENT, this.userAgent);
				if (!CommonVars.release) {
					Log.d("getBodyStrByGet", "User-agent :" + this.userAgent);
				}
			}
			else {
				if (!CommonVars.release) {
					Log.d("getBodyStrByGet", "User-agent null");
				}
			}

			HttpGet get = new HttpGet(requestUrl);

			get.addHeader("Accept", "*/*");
			get.setHeader(ACCEPT_ENCODING, GZIP_ENCODING);
			// Looked up for the full request URL after the https port rewrite and with its query.
			String cookie = getCookie(requestUrl);

			if (cookie != null && cookie.length() > 0) {
				get.setHeader("Cookie", cookie);
			}

			response = httpClient.execute(get);

			HttpEntity entity = response.getEntity();
			reader = new BufferedReader(new InputStreamReader(entity.getContent()), 1024);
			String content;
			while ((content = reader.readLine()) != null) {
				strbBuilder.append(content);
				strbBuilder.append("\r\n");
			}

			// 同步cookie
			synCookies(requestUrl, (DefaultHttpClient) httpClient);

			// Runs only after a complete read; any exception skips both this and the cookie sync.
			wmlRedirectUrl = WmlUtil.getWmlRedirectURL(strbBuilder.toString(), response, requestUrl);
		}
		catch (ClientProtocolException e) {
		}
		catch (IOException e) {
			// 读取中断时丢弃残缺内容，按无响应处理
			response = null;
			strbBuilder.setLength(0);
		}
		catch (IllegalStateException e) {
		}
		catch (Exception e) {
		}
		finally {
			if (response != null) {
				responseCode = response.getStatusLine().getStatusCode();
				httpStatusCode = responseCode;
			}
			else {
				responseCode = ERR_NO_RESPONSE;
			}

			if (reader != null) {
				try {
					reader.close();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}

		}
		if (!CommonVars.release) {
			Log.d("getBodyStrByGet", strbBuilder.toString());
		}
		if (wmlRedirectUrl != null && wmlRedirectUrl.length() > 0) {
			result = getBodyStrByGet(wmlRedirectUrl, new HashMap<String, String>());
		}
		else {
			result = strbBuilder.toString();
		}
		return result;
	}

	/**
	 * SDK 9 and above, and SDK 8 without a proxy, use postBytesByUrlConnection with the map
	 * serialized by ParameterUtil.mapToUrl in the default charset. Below 9 with a proxy, and 7 or
	 * below, use the Apache client. For example, SDK 8 behind a proxy goes to the Apache client.
	 */
	public byte[] getBodyStrByPost(String url, Map<String, String> params) throws ClientProtocolException, IOException {
		byte[] body = null;
		if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.GINGERBREAD) {
			body = postBytesByUrlConnection(url, ParameterUtil.mapToUrl(params).getBytes());
		}
		else {
			if (APNUtil.needSetProxy(context)) {
				body = postFormByHttpClient(url, params);
			}
			else {
				if (Integer.parseInt(Build.VERSION.SDK) <= Build.VERSION_CODES.ECLAIR_MR1) {
					body = postFormByHttpClient(url, params);
				}
				else {
					body = postBytesByUrlConnection(url, ParameterUtil.mapToUrl(params).getBytes());
				}
			}
		}
		return body;
	}

	/**
	 * Like getBodyStrByGet but without cookies, and with automatic redirects turned off so 301,
	 * 302, 303 and 307 come back here and are followed by recursion, recording the target in
	 * redirectUrl.
	 */
	public String getBodyStrWithRedirect(String url, HashMap<String, String> params) {
		String result = "";
		Context context = this.context;
		if (!APNUtil.isNetworkAvailable(context)) {
			responseCode = ERR_NO_NEWORK;
			return result;
		}
		String wmlRedirectUrl = "";
		HttpResponse response = null;
		HttpClient httpClient = null;
		BufferedReader reader = null;
		StringBuilder strbBuilder = new StringBuilder();
		String requestUrl = encodeUrlWithParams(url, params);
		if (!CommonVars.release) {
			Log.d("getBodyStrWithRedirect", requestUrl);
		}
		try {
			httpClient = HttpConnection.createHttpClient(context, this.userAgent);
			HttpParams httpParams = httpClient.getParams();
			HttpClientParams.setRedirecting(httpParams, false);

			if (proxyHost != null) {
				httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxyHost);
				if (!CommonVars.release) {
					Log.d("getBodyStrWithRedirect", proxyHost.getHostName() + "," + proxyHost.getPort());
				}
			}
			else {
				if (!CommonVars.release) {
					Log.d("getBodyStrWithRedirect", "proxy is null");
				}
			}
			if (this.userAgent.length() > 0) {
				httpParams.setParameter(CoreProtocolPNames.USER_AGENT, this.userAgent);
				if (!CommonVars.release) {
					Log.d("getBodyStrWithRedirect", "User-agent :" + this.userAgent);
				}
			}
			else {
				if (!CommonVars.release) {
					Log.d("getBodyStrWithRedirect", "User-agent null");
				}
			}

			HttpGet get = new HttpGet(requestUrl);

			get.addHeader("Accept", "*/*");
			get.setHeader(ACCEPT_ENCODING, GZIP_ENCODING);

			response = httpClient.execute(get);
			if (!CommonVars.release) {
				Log.d("getBodyStrWithRedirect", "getStatusLine = " + response.getStatusLine().toString());
			}
			HttpEntity entity = response.getEntity();
			reader = new BufferedReader(new InputStreamReader(entity.getContent()), 1024);
			String content;
			while ((content = reader.readLine()) != null) {
				strbBuilder.append(content);
				strbBuilder.append("\r\n");
			}
			wmlRedirectUrl = WmlUtil.getWmlRedirectURL(strbBuilder.toString(), response, requestUrl);
		}
		catch (ClientProtocolException e) {
		}
		catch (IOException e) {
			// 读取中断时丢弃残缺内容，按无响应处理
			response = null;
			strbBuilder.setLength(0);
		}
		catch (IllegalStateException e) {
		}
		catch (Exception e) {
		}
		finally {
			if (response != null) {
				responseCode = response.getStatusLine().getStatusCode();
				httpStatusCode = responseCode;
			}
			else {
				responseCode = ERR_NO_RESPONSE;
			}
			if (reader != null) {
				try {
					reader.close();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if (!CommonVars.release) {
			Log.d("getBodyStrWithRedirect", strbBuilder.toString());
		}
		// Shut down before any recursive call, so each hop holds its own client only while it
		// runs.
		if (httpClient != null) {
			httpClient.getConnectionManager().shutdown();
		}
		// When response is null, responseCode is ERR_NO_RESPONSE, so the redirect cases run only
		// with a non-null response and getHeaders is reached only then.
		switch (responseCode) {
		case HttpURLConnection.HTTP_MOVED_PERM:
		case HttpURLConnection.HTTP_MOVED_TEMP:
		case HttpURLConnection.HTTP_SEE_OTHER:
		// 307 is a literal because HttpURLConnection has no constant for it.
		case 307:
			Header[] headers = response.getHeaders(HEADER_LOCATION);
			// With several Location headers the last one wins.
			for (Header header : headers) {
				redirectUrl = header.getValue();
				if (!CommonVars.release) {
					Log.d("getBodyStrWithRedirect", "redirectUrl = " + redirectUrl);
				}
			}
			result = getBodyStrWithRedirect(redirectUrl, new HashMap<String, String>());
			break;
		default:
			if (wmlRedirectUrl != null && wmlRedirectUrl.length() > 0) {
				result = getBodyStrWithRedirect(wmlRedirectUrl, new HashMap<String, String>());
			}
			else {
				result = strbBuilder.toString();
			}
			break;
		}
		return result;
	}

	public int getHttpStatusCode() {
		return httpStatusCode;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	/**
	 * Returns null with ERR_NO_NEWORK when offline, and null with ERR_NO_RESPONSE on any failure.
	 * The returned response's client is already shut down, but its status line and headers stay
	 * readable.
	 */
	public HttpResponse getResponseByHead(String url) {
		Context context = this.context;
		if (!APNUtil.isNetworkAvailable(context)) {
			responseCode = ERR_NO_NEWORK;
			return null;
		}
		if (url != null) {
			url = rectifyHttpsUrl(url);
		}
		HttpResponse response = null;
		HttpClient httpClient = null;
		StringBuilder strbBuilder = new StringBuilder();

		if (!CommonVars.release) {
			Log.d("getResponseByHead", url);
		}

		try {
			httpClient = HttpConnection.createHttpClient(context, this.userAgent);
			HttpParams httpParams = httpClient.getParams();
			if (proxyHost != null) {
				httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxyHost);
				if (!CommonVars.release) {
					Log.d("getResponseByHead", proxyHost.getHostName() + "," + proxyHost.getPort());
				}
			}
			else {
				if (!CommonVars.release) {
					Log.d("getResponseByHead", "proxy is null");
				}
			}
			if (this.userAgent.length() > 0) {
				httpParams.setParameter(CoreProtocolPNames.USER_AGENT, this.userAgent);
				if (!CommonVars.release) {
					Log.d("getResponseByHead", "User-agent :" + this.userAgent);
				}
			}
			else {
				if (!CommonVars.release) {
					Log.d("getResponseByHead", "User-agent null");
				}
			}
			HttpHead head = new HttpHead(url);
			head.setHeader(ACCEPT_ENCODING, GZIP_ENCODING);
			response = httpClient.execute(head);
		}
		catch (ClientProtocolException e) {
		}
		catch (IOException e) {
		}
		catch (IllegalStateException e) {
		}
		catch (Exception e) {
		}
		finally {
			if (response != null) {
				responseCode = response.getStatusLine().getStatusCode();
				httpStatusCode = responseCode;
			}
			else {
				responseCode = ERR_NO_RESPONSE;
			}
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		if (!CommonVars.release) {
			Log.d("getResponseByHead", strbBuilder.toString());
		}
		return response;
	}

	public int getResponseCode() {
		return responseCode;
	}

	/**
	 * For example, 40000 ms when APNUtil.needSetProxy is true and 20000 ms otherwise.
	 */
	public static int getTIMEOUT(Context context) {
		if (APNUtil.needSetProxy(context)) {
			return PROXY_TIMEOUT;
		}
		return CONNECT_TIMEOUT;
	}

	/**
	 * Because redirectUrl is never cleared, this stays true after the first followed redirect.
	 */
	public boolean hasRedirectUrl() {
		return redirectUrl != null;
	}

	/**
	 * True only when an active network exists and is CONNECTED; the request methods check
	 * APNUtil.isNetworkAvailable instead.
	 */
	public boolean isConnect() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobNetInfo = manager.getActiveNetworkInfo();
		return mobNetInfo != null && mobNetInfo.getState() == State.CONNECTED;
	}

	public String rectifyHttpsUrl(String url) {
		String result = url;
		if (URLUtil.isHttpsUrl(url)) {
			URL urlObject;
			try {
				urlObject = new URL(url);
				if (urlObject.getPort() == -1) {
					result = urlObject.getProtocol() + "://" + urlObject.getHost() + ":443" + urlObject.getPath();
					if (urlObject.getQuery() != null) {
						result += "?" + urlObject.getQuery();
					}
				}
			}
			catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Copies the client's cookies into the WebView CookieManager under the given URL, syncing
	 * after each one. createInstance must run before CookieSyncManager.getInstance can be used.
	 */
	public void synCookies(String url, DefaultHttpClient httpClient) {
		CookieSyncManager.createInstance(this.context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		CookieStore cookieStore = httpClient.getCookieStore();
		List<Cookie> cookies = cookieStore.getCookies();
		for (Cookie cookie : cookies) {
			String cookieStr = "";
			cookieStr += cookie.getName() + "=" + cookie.getValue();
			if (cookie.getDomain() != null) {
				cookieStr += "; Domain=" + cookie.getDomain();
			}
			if (cookie.getPath() != null) {
				cookieStr += "; Path=" + cookie.getPath();
			}
			if (cookie.getExpiryDate() != null) {
				cookieStr += "; Expires=" + cookie.getExpiryDate().toGMTString();
			}
			cookieStr += ";";
			// The string always ends with ";" here, so this strips it: name sid, value 1, path /
			// gives "sid=1; Path=/".
			if (cookieStr.length() > 0) {
				cookieStr = cookieStr.substring(0, cookieStr.length() - 1);
			}
			cookieManager.setCookie(url, cookieStr);
			cookieManager.removeExpiredCookie();
			CookieSyncManager.getInstance().sync();
		}

	}

}
