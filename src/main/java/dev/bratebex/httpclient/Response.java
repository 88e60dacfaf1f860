package dev.bratebex.httpclient;

import java.util.List;
import java.util.Map;

/**
 * Response of an HTTP call; its body is made by a response parser.
 *
 * @param <T> Type of body
 */
public final class Response<T> {

	private final int statusCode;
	private final Map<String, List<String>> headers;
	private final T body;

	public Response(final int statusCode, final Map<String, List<String>> headers, final T body) {
		this.statusCode = statusCode;
		this.headers = headers;
		this.body = body;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public Map<String, List<String>> getHeaders() {
		return headers;
	}

	public T getBody() {
		return body;
	}
}
