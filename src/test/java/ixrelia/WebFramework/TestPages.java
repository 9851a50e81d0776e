/*
 * Starts a small HTTP server once per JVM that answers each request path with the classpath
 * resource of that path. Both test classes call serve before opening a browser on APP_URL.
 */
package ixrelia.WebFramework;

import ixrelia.api.utilities.FileReaderManager;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;

import com.sun.net.httpserver.HttpServer;

/**
 * Serves the test resources over HTTP on localhost, on the port of the test config's app_url.
 */
final class TestPages {
	/**
	 * Read from the first config.properties on the test classpath.
	 */
	static final String APP_URL = FileReaderManager.getInstance().getConfigReader().get("app_url");
	private static HttpServer server;

	static synchronized void serve() throws Exception {
		if (server != null)
			return;
		// Only the port is taken from APP_URL; a backlog of 0 leaves the queue length to the
		// system.
		server = HttpServer.create(new InetSocketAddress("localhost", URI.create(APP_URL).getPort()), 0);
		server.createContext("/", exchange -> {
			// HTTP paths start with "/", so the lookup starts at the classpath root.
			try (InputStream in = TestPages.class.getResourceAsStream(exchange.getRequestURI().getPath())) {
				// Unknown paths get a 404 response with a short body.
				byte[] body = in == null ? "Not found".getBytes() : in.readAllBytes();
				exchange.getResponseHeaders().set("Content-Type", "text/html");
				exchange.sendResponseHeaders(in == null ? 404 : 200, body.length);
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
	}
}
