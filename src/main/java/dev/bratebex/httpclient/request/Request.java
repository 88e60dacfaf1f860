package dev.bratebex.httpclient.request;

import java.net.URL;
import java.util.Map;

/**
 * HTTP request executed by an HTTP client. Body is <code>null</code> if there is none.
 */
public final class Request {

	private final String method;
	private final URL url;
	private final Map<String, String> headers;
	private final byte[] body;

	public Request(final String method, final URL url, final Map<String, String> headers, final byte[] body) {
		this.method = method;
		this.url = url;
		this.headers = headers;
		this.body = body;
	}

	public String getMethod() {
		return method;
	}

	public URL getUrl() {
		return url;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public byte[] getBody() {
		return body;
	}
}
