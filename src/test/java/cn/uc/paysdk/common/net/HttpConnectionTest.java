/*
 * Robolectric tests for HttpConnection against a local JDK HttpServer. The server logs each
 * request as "METHOD URI BODY" and answers "echo " plus the body. /wap answers with a WML page
 * whose timer sends the client on to /page, /login sets two cookies, and every response carries an
 * X-Version header. The tests check GET query encoding and the WML redirect, cookie keeping, POST
 * form encoding, HEAD headers, and that nothing is sent when there is no network.
 */
package cn.uc.paysdk.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.CookieManager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpConnectionTest {
	private HttpServer server;
	private String base;
	private final List<String> requests = new CopyOnWriteArrayList<String>();
	private Application app;

	@Before
	public void setUp() throws IOException {
		// Port 0 lets the system pick a free port, which is read back when base is built.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// The handler runs on the server's threads, hence the copy-on-write list that the
			// tests read afterwards.
			requests.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body);
			String answer = "echo " + body;
			if (ex.getRequestURI().getPath().equals("/wap")) {
				// a WAP gateway's page sending the browser on
				ex.getResponseHeaders().set("Content-Type", "text/vnd.wap.wml");
				// The &amp; is the XML escape for &, so the followed request is for
				// /page?from=wap&x=1.
				answer = "<wml><card ontimer=\"/page?from=wap&amp;x=1\"><timer value=\"1\"/></card></wml>";
			}
			if (ex.getRequestURI().getPath().equals("/login")) {
				ex.getResponseHeaders().add("Set-Cookie", "sid=7; Path=/");
				ex.getResponseHeaders().add("Set-Cookie", "uid=42; Path=/");
			}
			ex.getResponseHeaders().set("X-Version", "3.5.0");
			byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
			// A length of -1 tells HttpServer that no body follows, which a HEAD answer must not
			// carry.
			ex.sendResponseHeaders(200, ex.getRequestMethod().equals("HEAD") ? -1 : bytes.length);
			if (!ex.getRequestMethod().equals("HEAD")) {
				ex.getResponseBody().write(bytes);
			}
			ex.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void getSendsTheParamsAndFollowsAWmlRedirect() {
		HttpConnection connection = new HttpConnection(app, "UCPaySDK");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("order", "a b");

		String body = connection.getBodyStrByGet(base + "/wap", params);

		// The returned text ends with \r\n beyond the server's "echo " reply to the empty GET body
		// of the followed request.
		assertEquals("echo \r\n", body);
		assertEquals(200, connection.getResponseCode());
		// The space in the parameter value is form-encoded as +.
		assertEquals("GET /wap?order=a+b ", requests.get(0));
		assertEquals("GET /page?from=wap&x=1 ", requests.get(1));
	}

	@Test
	public void eachCookieTheServerSetsIsKeptForTheSite() {
		new HttpConnection(app).getBodyStrByGet(base + "/login", null);

		// Both cookies have Path=/, so they come back for another path on the same site, joined by
		// "; ".
		assertEquals("sid=7; uid=42", CookieManager.getInstance().getCookie(base + "/page"));
	}

	@Test
	public void postSendsTheForm() throws IOException {
		// TreeMap orders the keys, so the body has item before n; the Chinese value is sent as
		// UTF-8 percent escapes.
		TreeMap<String, String> form = new TreeMap<String, String>();
		form.put("item", "金币");
		form.put("n", "3");

		byte[] body = new HttpConnection(app).getBodyByHttpClientPost(base + "/pay", form);

		assertEquals("echo item=%E9%87%91%E5%B8%81&n=3", new String(body, StandardCharsets.UTF_8));
	}

	@Test
	public void headAnswersTheHeaders() {
		HttpConnection connection = new HttpConnection(app);
		HttpResponse response = connection.getResponseByHead(base + "/ver");

		assertEquals("3.5.0", response.getFirstHeader("X-Version").getValue());
		assertEquals(200, connection.getHttpStatusCode());
		assertEquals("HEAD /ver ", requests.get(0));
	}

	@Test
	public void withoutNetworkNothingIsSent() {
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device look offline to the connection.
		shadowOf(manager).setActiveNetworkInfo(null);
		HttpConnection connection = new HttpConnection(app);

		assertEquals("", connection.getBodyStrByGet(base + "/page", null));
		assertEquals(HttpConnection.ERR_NO_NEWORK, connection.getResponseCode());
		// The empty log shows that the request stopped before it reached the server.
		assertTrue(requests.isEmpty());
	}
}
