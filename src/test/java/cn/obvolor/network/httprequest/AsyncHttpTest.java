/*
 * Runs AsyncHttp and PostTextHttp against a local HttpServer whose contexts give plain text, gzip,
 * a 404, a stalled reply and a form echo. Asynchronous requests return 0 when accepted, and their
 * results reach the Recorder callbacks through the main looper. Under Robolectric nothing drains
 * that looper by itself, so await idles it by hand until the awaited field changes. The /slow
 * context blocks on the gate latch, which keeps a request in flight while a test tries a second
 * one. The HTTPS test builds its own server with a key that keytool generates at run time.
 */
package cn.obvolor.network.httprequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AsyncHttpTest {

	/**
	 * Non-ASCII characters followed by 20000 more characters. A body that is cut short or has a
	 * broken multi-byte character therefore fails the equality checks.
	 */
	private static final String TEXT = "你好, world: " + "x".repeat(20000);

	private HttpServer server;
	private String base;
	/**
	 * Holds every /slow reply until a test or tearDown counts it down. It has a single count, so
	 * once opened it stays open.
	 */
	private final CountDownLatch gate = new CountDownLatch(1);
	/**
	 * Written on the server's thread by the /form handler and read only after the synchronous post
	 * has returned.
	 */
	private String postedBody;
	private String postedType;

	@Rule
	public final TemporaryFolder dir = new TemporaryFolder();

	/** Records what AsyncHttp hands to its callbacks. */
	private static class Recorder extends AsyncHttp {
		/**
		 * Collects every chunk the byte callback delivers, in order, so it can be compared with
		 * the whole body once decoded.
		 */
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		String text;
		/**
		 * Boxed so that null means no failure was reported.
		 */
		Integer failed;
		boolean finished;

		@Override
		protected void onReadData(byte[] buffer, int len) {
			bytes.write(buffer, 0, len);
		}

		@Override
		protected void onReadData(String content) {
			text = content;
		}

		@Override
		protected void onRequestFailed(int errorCode) {
			failed = errorCode;
		}

		@Override
		protected void onStart(int totalStream) {
		}

		@Override
		protected void onRequestFinished(HttpResponse response) {
			finished = true;
		}
	}

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port. The port actually bound goes into base once the
		// server is started.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/text", ex -> reply(ex, 200, TEXT.getBytes(StandardCharsets.UTF_8)));
		server.createContext("/gzip", ex -> {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
				gz.write(TEXT.getBytes(StandardCharsets.UTF_8));
			}
			ex.getResponseHeaders().add("Content-Encoding", "gzip");
			reply(ex, 200, out.toByteArray());
		});
		server.createContext("/missing", ex -> reply(ex, 404, new byte[0]));
		server.createContext("/slow", ex -> {
			try {
				// Bounded at 10 s so the handler thread ends even if nothing opens the gate. An
				// interrupt is re-flagged rather than swallowed.
				gate.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			reply(ex, 200, "late".getBytes(StandardCharsets.UTF_8));
		});
		server.createContext("/form", ex -> {
			postedType = ex.getRequestHeaders().getFirst("Content-Type");
			postedBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			reply(ex, 200, ("got " + postedBody).getBytes(StandardCharsets.UTF_8));
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void tearDown() {
		// Opens the gate before stopping, so a /slow handler still waiting returns instead of
		// blocking the shutdown.
		gate.countDown();
		server.stop(0);
	}

	private static void reply(com.sun.net.httpserver.HttpExchange ex, int code, byte[] body) throws java.io.IOException {
		// A length of -1 tells HttpServer there is no body, whereas 0 would start a chunked body.
		// Empty replies such as the 404 are therefore sent without a body.
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	/**
	 * Polls for up to 10 s. Each round it runs whatever the request thread has posted to the
	 * paused main looper and then sleeps 10 ms. The fail call throws, which ends the loop on
	 * timeout.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				fail("timed out");
			}
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Test
	public void okBodyArrivesWholeThroughCallbacksAndSync() throws Exception {
		Recorder plain = new Recorder();
		// 0 means only that the request was accepted; the body arrives later through the
		// callbacks.
		assertEquals(0, plain.request(new HttpGet(base + "/text")));
		await(() -> plain.finished);
		assertEquals(TEXT, plain.bytes.toString("UTF-8"));
		assertNull(plain.failed);

		Recorder gzip = new Recorder();
		assertEquals(0, gzip.request(new HttpGet(base + "/gzip")));
		await(() -> gzip.finished);
		// The string callback carries the decoded body with a trailing newline, which the byte
		// callback and requestSync do not add.
		assertEquals(TEXT + "\n", gzip.text);

		assertEquals(TEXT, new Recorder().requestSync(new HttpGet(base + "/text")));
	}

	@Test
	public void errorStatusFailsBothWays() throws Exception {
		try {
			// requestSync turns a status it does not handle into UnhandledHttpStatus, whose
			// message is the code, here "404".
			new Recorder().requestSync(new HttpGet(base + "/missing"));
			fail("no exception");
		} catch (UnhandledHttpStatus e) {
			assertEquals("404", e.getMessage());
		}
		Recorder async = new Recorder();
		async.request(new HttpGet(base + "/missing"));
		await(() -> async.failed != null);
		assertEquals(404, (int) async.failed);
		// A failed request never reaches onRequestFinished.
		assertTrue(!async.finished);
	}

	@Test
	public void busyInstanceRefusesAndCancelSilencesCallbacks() throws Exception {
		Recorder http = new Recorder();
		assertEquals(0, http.request(new HttpGet(base + "/slow")));
		// While /slow is in flight the instance refuses new work: request returns -1 and
		// requestSync throws InvalidateOperateException.
		assertEquals(-1, http.request(new HttpGet(base + "/text")));
		try {
			http.requestSync(new HttpGet(base + "/text"));
			fail("no exception");
		} catch (InvalidateOperateException expected) {
		}
		// Cancelling first and then opening the gate lets the late reply arrive. The 300 ms sleep
		// and the idle then run anything it posted, and neither callback may fire.
		http.cancel();
		gate.countDown();
		Thread.sleep(300);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!http.finished);
		assertNull(http.failed);
		// Once cancelled, the instance takes requests again.
		assertEquals(TEXT, http.requestSync(new HttpGet(base + "/text")));
	}

	@Test
	public void postUrlEncodeContentSyncPostsTheForm() {
		PostTextHttp post = new PostTextHttp();
		post.setURL(base + "/form");
		// The body is already URL-encoded and must go out unchanged, without being encoded a
		// second time.
		assertEquals("got a=1&b=%E4%BD%A0", post.postUrlEncodeContentSync("a=1&b=%E4%BD%A0"));
		assertEquals("a=1&b=%E4%BD%A0", postedBody);
		// startsWith allows a charset parameter after the media type.
		assertTrue(postedType.startsWith("application/x-www-form-urlencoded"));
	}

	@Test
	public void httpsReplyOverOneReadKeepsItsCharacters() throws Exception {
		File store = new File(dir.getRoot(), "server.p12"), cert = new File(dir.getRoot(), "server.pem");
		String keytool = System.getProperty("java.home") + "/bin/keytool";
		assertEquals(0, new ProcessBuilder(keytool, "-genkeypair", "-keyalg", "RSA", "-alias", "s", "-dname", "CN=127.0.0.1",
				"-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(),
				"-storepass", "secret").inheritIO().start().waitFor());
		assertEquals(0, new ProcessBuilder(keytool, "-exportcert", "-rfc", "-alias", "s", "-keystore", store.getPath(),
				"-storepass", "secret", "-file", cert.getPath()).inheritIO().start().waitFor());
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(store)) {
			keys.load(in, "secret".toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, "secret".toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		// Only key managers are set, since the server needs its key but does not check client
		// certificates.
		tls.init(kmf.getKeyManagers(), null, null);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		// About 3611 bytes of UTF-8, all but 11 of them in three-byte characters. A reply decoded
		// in pieces that split a character would not match.
		String json = "{\"text\":\"" + "会议白板".repeat(300) + "\"}";
		https.createContext("/json", ex -> {
			// Drains the posted "a=1" before replying.
			ex.getRequestBody().readAllBytes();
			reply(ex, 200, json.getBytes(StandardCharsets.UTF_8));
		});
		https.start();
		try {
			assertEquals(json, new Recorder().requestSyncWithHttps("https://127.0.0.1:" + https.getAddress().getPort() + "/json",
					cert.getPath(), "POST", "a=1"));
		} finally {
			https.stop(0);
		}
	}

	@Test
	public void refusedRequestLeavesTheRunningOnesListener() throws Exception {
		PostTextHttp post = new PostTextHttp();
		List<String> first = new ArrayList<>(), second = new ArrayList<>();
		post.setURL(base + "/slow");
		// The first post stalls on /slow, so the getContent after it is refused with -1.
		assertEquals(0, post.postContent("{}", listener(first)));
		assertEquals(-1, post.getContent(listener(second)));
		gate.countDown();
		await(() -> !first.isEmpty());
		assertEquals(List.of("late"), first);
		// The refused call must not replace the listener, so only the first listener hears "late"
		// and the second hears nothing.
		assertEquals(List.of(), second);
	}

	/**
	 * Records each finished body, or "failed" with the code, in the order they arrive.
	 */
	private static PostTextHttp.Listener listener(List<String> heard) {
		return new PostTextHttp.Listener() {
			@Override
			public void onFinished(String content) {
				heard.add(content);
			}

			@Override
			public void onFailed(int errorCode) {
				heard.add("failed " + errorCode);
			}
		};
	}
}
