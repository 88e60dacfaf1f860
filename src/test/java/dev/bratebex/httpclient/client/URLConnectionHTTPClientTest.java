/*
 * Starts a loopback server before each test and stops it after. Its /echo handler replies 201,
 * copies the request's X-Type header into Content-Type, and sends back the first token of the
 * request body. The helper posts "hi" and joins the status with the parser's output, so one string
 * checks the status, body, charset and media type.
 */
package dev.bratebex.httpclient.client;

import com.sun.net.httpserver.HttpServer;
import dev.bratebex.httpclient.Response;
import dev.bratebex.httpclient.request.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Collections;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;

/**
 * Tests on a local server.
 */
public class URLConnectionHTTPClientTest {

	private HttpServer server;

	@Before
	public void start() throws IOException {
		// Port 0 lets the system pick a free port, which the helper reads back through getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", exchange -> {
			exchange.getResponseHeaders().add("Content-Type", exchange.getRequestHeaders().getFirst("X-Type"));
			exchange.sendResponseHeaders(201, 0);
			exchange.getResponseBody().write(new Scanner(exchange.getRequestBody()).next().getBytes());
			exchange.close();
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private String execute(final String path, final String type) throws IOException {
		final Response<String> response = new URLConnectionHTTPClient().execute(new Request("POST", new URL("http://127.0.0.1:"
				+ server.getAddress().getPort() + path), Collections.singletonMap("X-Type", type), "hi".getBytes()),
				(client, request, status, body, headers, encoding, mediaType) -> new Scanner(body).next() + "|" + encoding + "|" + mediaType);
		return response.getStatusCode() + " " + response.getBody();
	}

	@Test
	public void postReturnsParsedReplyOrFallback() throws IOException {
		assertEquals("201 hi|UTF-8|text/plain", execute("/echo", "text/plain; charset=UTF-8"));
		assertEquals("201 hi|null|multipart/mixed", execute("/echo", "multipart/mixed; boundary=b"));
		// No context serves "/", so the reply is 404; the lambda supplies only parse, and the body
		// comes from getFallback, null here.
		assertEquals("404 null", execute("/", null));
	}

	@Test(expected = IOException.class)
	public void noListenerThrows() throws IOException {
		// With no listener the connection is refused, so the IOException escapes execute.
		server.stop(0);
		execute("/echo", null);
	}
}
