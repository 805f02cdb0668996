package cn.uc.paysdk.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.common.security.SecurityUtil;
import cn.uc.paysdk.log.utils.LogUtil;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoggerTest {
	private HttpServer logServer;
	private final BlockingQueue<String> posts = new LinkedBlockingQueue<String>();
	private File logDir;

	@Before
	public void setUp() throws IOException {
		// a stand-in of the log server; the JVM's HTTP proxy setting points the SDK's log address at it
		logServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		logServer.createContext("/game/psdk/log.htm", exchange -> {
			byte[] body = exchange.getRequestBody().readAllBytes();
			posts.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host") + " "
					+ new String(body, StandardCharsets.UTF_8));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		logServer.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(logServer.getAddress().getPort()));

		Application app = RuntimeEnvironment.getApplication();
		SDKCore.registerEnvironment(app);
		ShadowStatFs.registerStats(app.getFilesDir(), 1024, 1024, 1024);
		logDir = new File(app.getFilesDir(), "logs");
	}

	@After
	public void tearDown() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		logServer.stop(0);
	}

	private File[] awaitLogFiles(int count) throws InterruptedException {
		File[] files = logDir.listFiles();
		for (int i = 0; i < 500 && (files == null || files.length != count); i++) {
			Thread.sleep(10);
			files = logDir.listFiles();
		}
		return files;
	}

	@Test
	public void errorsGoToTheLogFileAndSendNowUploadsIt() throws Exception {
		Logger.init("logs");
		Logger.e("Pay", "order", 5001, "kept");
		File[] files = awaitLogFiles(1);
		assertEquals(1, files.length);
		assertTrue(files[0].getName().matches("sys_\\d{8}_log"));
		for (int i = 0; i < 500 && LogUtil.getLogCount(files[0].getPath()) < 1; i++) {
			Thread.sleep(10);
		}
		assertEquals(1, LogUtil.getLogCount(files[0].getPath()));
		assertTrue(posts.isEmpty());

		Logger.e("Pay", "order", 5002, "sent", true);
		String post = posts.poll(10, TimeUnit.SECONDS);
		assertNotNull(post);
		String[] parts = post.split(" ", 3);
		assertEquals("POST", parts[0]);
		assertEquals("log-gateway.example", parts[1]);
		JSONArray lines = new JSONArray(parts[2]);
		assertEquals(2, lines.length());
		JSONObject last = new JSONObject(SecurityUtil.decryptM9ByClientKey(lines.getString(1).getBytes(StandardCharsets.ISO_8859_1)));
		assertEquals("1", last.getString("type"));
		assertTrue(last.getString("data"), last.getString("data").contains("code=5002`"));
		assertTrue(last.getString("data").endsWith("msg=sent`detail="));
		// uploaded files are deleted
		assertEquals(0, awaitLogFiles(0).length);
	}
}
