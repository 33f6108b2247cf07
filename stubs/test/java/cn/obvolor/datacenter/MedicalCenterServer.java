/*
 * Stand-in for the medical-centre server (and for the CDN, favourites and authorise addresses,
 * which the settings point at the same place). It is a small HTTP server on 127.0.0.1 at the port
 * of ConstConfig's medical-centre URL. For each request it reads its data file, a properties file
 * that maps a path such as /user/hosp/listprovs to the reply text for that path, and answers with
 * that text, or with 404 when the file has no reply for the path. It keeps each request's method,
 * path, query and body.
 */
package cn.obvolor.datacenter;

import cn.obvolor.datacenter.config.ConstConfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

public class MedicalCenterServer {

	/** A request as the server got it. */
	public static class Request {
		public final String method;
		public final String path;
		public final String query;
		public final String body;

		Request(String method, String path, String query, String body) {
			this.method = method;
			this.path = path;
			this.query = query;
			this.body = body;
		}
	}

	private final File data;
	private final HttpServer server;
	private final List<Request> requests = new CopyOnWriteArrayList<Request>();

	/** Starts serving the replies that data holds. */
	public MedicalCenterServer(File data) throws IOException {
		this.data = data;
		int port = new URL(ConstConfig.getMedicalCenterUrl()).getPort();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	/** The requests got so far, oldest first. */
	public List<Request> requests() {
		return requests;
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		requests.add(new Request(exchange.getRequestMethod(), uri.getPath(), uri.getRawQuery(), body));
		Properties replies = new Properties();
		if (data.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(data), StandardCharsets.UTF_8)) {
				replies.load(in);
			}
		}
		String reply = replies.getProperty(uri.getPath());
		byte[] bytes = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
