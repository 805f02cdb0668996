/*
 * Checks that the pay SDK's Logger writes an error to a dated log file and uploads the file only
 * when told to. setUp generates a self-signed key, makes it the JVM's default HTTPS trust and
 * identity, serves the log path from a local HTTPS server, and routes the JVM's HTTPS traffic
 * through a local CONNECT proxy that tunnels each connection to that server. The handler records
 * each request in posts, which the test polls. tearDown undoes the JVM-wide proxy properties and
 * default socket factory so later tests in the same JVM start clean.
 */
package cn.uc.paysdk.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.common.security.SecurityUtil;
import cn.uc.paysdk.log.utils.LogUtil;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JVM's own TLS for the log server and the upload
public class LoggerTest {
	private HttpsServer logServer;
	private ServerSocket proxy;
	private SSLSocketFactory defaultTls;
	/**
	 * Filled by the server's handler thread as "METHOD host body" and read by the test thread; the
	 * blocking queue lets the test wait for a post with a timeout.
	 */
	private final BlockingQueue<String> posts = new LinkedBlockingQueue<String>();
	private File logDir;

	@Before
	public void setUp() throws Exception {
		// a stand-in of the log server, over TLS with a certificate for the log address that this JVM trusts;
		// the JVM's HTTPS proxy setting points the SDK's log address at a proxy that tunnels to it
		File keys = new File(RuntimeEnvironment.getApplication().getCacheDir(), "log-gateway.p12");
		// keytool is run from the running JVM's java.home as a separate process; the SAN entry
		// matches the host name the SDK connects to, so hostname verification accepts the
		// certificate.
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "EC",
				"-dname", "CN=log-gateway.example", "-ext", "SAN=dns:log-gateway.example", "-validity", "2", "-storetype", "PKCS12",
				"-keystore", keys.getPath(), "-storepass", "secret").inheritIO().start();
		// A non-zero exit means no keystore was written, so the test fails here rather than on a
		// later load error.
		assertEquals(0, keytool.waitFor());
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keys)) {
			store.load(in, "secret".toCharArray());
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
		keyManagers.init(store, "secret".toCharArray());
		TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX");
		// The trust store is the same keystore, so the one self-signed certificate is both the
		// server's identity and the client's only trust anchor.
		trustManagers.init(store);
		SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
		tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
		// The default factory is JVM-wide, so the previous one is kept for tearDown to put back.
		defaultTls = HttpsURLConnection.getDefaultSSLSocketFactory();
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		// Port 0 lets the OS choose a free port; the proxy later reads it from getAddress().
		logServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		logServer.setHttpsConfigurator(new HttpsConfigurator(tls));
		logServer.createContext("/game/psdk/log.htm", exchange -> {
			byte[] body = exchange.getRequestBody().readAllBytes();
			posts.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host") + " "
					+ new String(body, StandardCharsets.UTF_8));
			// A length of -1 sends the 200 with no response body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		logServer.start();
		proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		new Thread(() -> {
			try {
				// The loop ends when tearDown closes the proxy socket: accept then throws, and the
				// catch below lets the thread finish.
				while (true) {
					Socket client = proxy.accept();
					// Every tunnel goes to the log server whatever host the CONNECT names, so the
					// log host name never has to resolve.
					Socket server = new Socket("127.0.0.1", logServer.getAddress().getPort());
					InputStream in = client.getInputStream();
					// Counts consecutive CR and LF bytes and resets on any other byte, so the
					// fourth in a row is the "\r\n\r\n" that ends the CONNECT headers; for "Host:
					// h\r\n\r\n" the count goes 1, 2, 3, 4 and stops. End of stream also stops it.
					for (int n = 0, c; n < 4 && (c = in.read()) >= 0;) { // the CONNECT request, up to its blank line
						n = c == '\r' || c == '\n' ? n + 1 : 0;
					}
					// After this reply the client starts its TLS handshake inside the tunnel,
					// which the two pipes then carry byte for byte.
					client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
					pipe(in, server);
					pipe(server.getInputStream(), client);
				}
			} catch (IOException closed) {
			}
		}).start();
		// The JDK's default proxy selector reads these properties for https URLs, so the SDK's
		// connection goes through the proxy without any change to the SDK.
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));

		Application app = RuntimeEnvironment.getApplication();
		SDKCore.registerEnvironment(app);
		// Gives the files directory nonzero block counts in Robolectric's StatFs, so a free-space
		// check on it does not see an empty disk.
		ShadowStatFs.registerStats(app.getFilesDir(), 1024, 1024, 1024);
		logDir = new File(app.getFilesDir(), "logs");
	}

	/**
	 * Copies one direction on its own thread until end of stream, then half-closes the target's
	 * output so the peer sees the end while the other direction keeps flowing.
	 */
	private static void pipe(InputStream in, Socket to) {
		new Thread(() -> {
			try {
				in.transferTo(to.getOutputStream());
				to.shutdownOutput();
			} catch (IOException closed) {
			}
		}).start();
	}

	@After
	public void tearDown() throws IOException {
		System.clearProperty("https.proxyHost");
		System.clearProperty("https.proxyPort");
		HttpsURLConnection.setDefaultSSLSocketFactory(defaultTls);
		proxy.close();
		logServer.stop(0);
	}

	/**
	 * Polls every 10 ms, at most 500 times (about 5 s), until the folder holds count files. It
	 * returns the last listing even if the count never matched, which may be null if the folder
	 * was never created, and leaves the failure to the caller's assertion.
	 */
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
		// One file named sys_ plus eight digits plus _log, for example sys_12345678_log.
		assertTrue(files[0].getName().matches("sys_\\d{8}_log"));
		// The entry is written asynchronously, so the test waits until LogUtil counts it before
		// checking.
		for (int i = 0; i < 500 && LogUtil.getLogCount(files[0].getPath()) < 1; i++) {
			Thread.sleep(10);
		}
		assertEquals(1, LogUtil.getLogCount(files[0].getPath()));
		// A plain error is only stored, not uploaded.
		assertTrue(posts.isEmpty());

		Logger.e("Pay", "order", 5002, "sent", true);
		String post = posts.poll(10, TimeUnit.SECONDS);
		assertNotNull(post);
		// A limit of 3 keeps the body whole even though it may contain spaces.
		String[] parts = post.split(" ", 3);
		assertEquals("POST", parts[0]);
		assertEquals("log-gateway.example", parts[1]);
		JSONArray lines = new JSONArray(parts[2]);
		// Both errors are in the upload, the stored one first.
		assertEquals(2, lines.length());
		// ISO-8859-1 turns each char of the JSON string back into one byte before decryption.
		JSONObject last = new JSONObject(SecurityUtil.decryptM9ByClientKey(lines.getString(1).getBytes(StandardCharsets.ISO_8859_1)));
		assertEquals("1", last.getString("type"));
		assertTrue(last.getString("data"), last.getString("data").contains("code=5002`"));
		assertTrue(last.getString("data").endsWith("msg=sent`detail="));
		// uploaded files are deleted
		assertEquals(0, awaitLogFiles(0).length);
	}
}
