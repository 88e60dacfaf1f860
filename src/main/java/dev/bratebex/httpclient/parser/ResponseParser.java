package dev.bratebex.httpclient.parser;

import dev.bratebex.httpclient.client.HTTPClient;
import dev.bratebex.httpclient.request.Request;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Response parser that transforms the response of an HTTP request into the returned object type.
 *
 * @param <T> Type of returned object
 */
public interface ResponseParser<T> {

	/**
	 * Parse the response of an HTTP call
	 *
	 * @param httpClient HTTP client used for request
	 * @param request    Request object of HTTP request
	 * @param statusCode HTTP response status code
	 * @param body       HTTP response body as input stream
	 * @param headers    HTTP response headers
	 * @param encoding   Character encoding of response
	 * @param mediaType  Media-Type of response
	 * @return Transformed response of given parameters
	 * @throws IOException If an I/O error occurs reading the input stream
	 */
	T parse(HTTPClient httpClient, Request request, int statusCode, InputStream body,
			Map<String, List<String>> headers, String encoding, String mediaType) throws IOException;

	/**
	 * Get fallback value if something went wrong.
	 *
	 * @param httpClient HTTP client
	 * @param request    Request object
	 * @return Returns fallback value. Default implementation returns <code>null</code>.
	 * @throws IOException In case fallback value could not be calculated
	 */
	default T getFallback(final HTTPClient httpClient, final Request request) throws IOException {
		// No fallback value by default, so callers get null unless a parser overrides this method.
		// An override may use the given client and request to compute a value, and may throw
		// IOException if that fails.
		return null;
	}
}
