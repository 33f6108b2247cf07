/*
 * Base class for the request tests. Before each test it creates a fresh server on a replies file
 * in a temporary folder, serve rewrites that file with every reply set so far, and after the test
 * the server is stopped. Tests read what reached the server through last and sent. Callback
 * results are collected in an Outcome, which await completes by pumping the main looper.
 */
package cn.obvolor.datacenter;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.obvolor.datacenter.MedicalCenterServer.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLooper;

/** Runs requests against the medical-centre stand-in server, which each test tells what to answer. */
public abstract class ServerTestBase {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	protected MedicalCenterServer server;
	private File data;
	/**
	 * Holds every path set in this test, since JUnit makes a new instance per test; each serve
	 * stores the whole set again, so earlier paths keep their replies and a repeated path is
	 * overwritten.
	 */
	private final Properties replies = new Properties();

	@Before
	public void startServer() throws Exception {
		data = tmp.newFile("replies.properties");
		server = new MedicalCenterServer(data);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Has the server answer path with reply, written with ' for ". */
	protected void serve(String path, String reply) throws Exception {
		replies.setProperty(path, reply.replace('\'', '"'));
		try (Writer w = new OutputStreamWriter(new FileOutputStream(data), StandardCharsets.UTF_8)) {
			replies.store(w, null);
		}
	}

	/** Serves {code:0, msg:ok, data:<data>} at path. */
	protected void serveData(String path, String data) throws Exception {
		serve(path, "{'code':0,'msg':'ok','data':" + data + "}");
	}

	protected Request last() {
		List<Request> all = server.requests();
		// Fails the test with a clear message when nothing reached the server, instead of an index
		// error.
		assertTrue("no request", !all.isEmpty());
		return all.get(all.size() - 1);
	}

	/** The body of the last request, as a JSON object. */
	protected JSONObject sent() throws Exception {
		return new JSONObject(last().body);
	}

	protected static <E> String join(List<E> list, Function<E, String> f) {
		// Joined with bare commas, and an empty list gives an empty string.
		return list.stream().map(f).collect(Collectors.joining(","));
	}

	/** What a request's callback gave. */
	public static class Outcome {
		public boolean done;
		public boolean ok;
		public Object value;
		public int code;
		public String info;

		public void ok(Object value) {
			// done marks that some callback ran; ok is set only here, so a fail leaves ok false.
			done = ok = true;
			this.value = value;
		}

		public void fail(int code, String info) {
			done = true;
			this.code = code;
			this.info = info;
		}

		@SuppressWarnings("unchecked")
		public <T> T value() {
			// Reading the value after onFail fails the test, with the code and text that came
			// back.
			assertTrue("onFail " + code + " " + info, ok);
			return (T) value;
		}
	}

	/** Runs the main looper until o has its callback. */
	protected static Outcome await(Outcome o) throws InterruptedException {
		// Polls every 5 ms, idling the main looper each time so callbacks posted to it run; after
		// 10 s without one the test fails.
		long deadline = System.currentTimeMillis() + 10000;
		while (!o.done) {
			if (System.currentTimeMillis() > deadline) {
				fail("no callback");
			}
			ShadowLooper.idleMainLooper();
			Thread.sleep(5);
		}
		return o;
	}

	/** Awaits o and checks that it failed with code. */
	protected static void assertFailed(int code, Outcome o) throws InterruptedException {
		await(o);
		assertTrue("onSuccess", !o.ok);
		org.junit.Assert.assertEquals(code, o.code);
	}
}
