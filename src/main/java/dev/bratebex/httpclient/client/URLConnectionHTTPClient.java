/*
 * Sends a Request through HttpURLConnection and wraps the status, headers and parsed body in a
 * Response. Method and headers are set before any body is written, because the connection cannot
 * take request properties once its output stream is open. The Content-Type value is split into a
 * bare media type and an optional charset, and both go to the parser. If the response stream
 * cannot be read, the parser's fallback value becomes the body.
 */
package dev.bratebex.httpclient.client;

import dev.bratebex.httpclient.InputStreamSupplier;
import dev.bratebex.httpclient.Response;
import dev.bratebex.httpclient.parser.ResponseParser;
import dev.bratebex.httpclient.request.Request;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * HTTP client based on {@link HttpURLConnection}.
 */
public class URLConnectionHTTPClient implements HTTPClient {

	@Override
	public <T> Response<T> execute(final Request request, final ResponseParser<? extends T> responseParser) throws IOException {
		final HttpURLConnection connection = (HttpURLConnection) request.getUrl().openConnection();
		connection.setRequestMethod(request.getMethod());
		request.getHeaders().forEach(connection::setRequestProperty);
		if (request.getBody() != null) {
			connection.setDoOutput(true);
			connection.getOutputStream().write(request.getBody());
		}
		final int statusCode = connection.getResponseCode();
		String mediaType = connection.getContentType();
		String encoding = null;
		if (mediaType != null) {
			// For "text/plain; charset=UTF-8" the parts are "text/plain" and "charset=UTF-8", and
			// substring(8) gives "UTF-8"; the test matches in lower case, so "Charset=" also
			// counts.
			for (final String parameter : mediaType.split(";\\s*")) {
				if (parameter.toLowerCase().startsWith("charset=")) {
					encoding = parameter.substring(8);
				}
			}
			mediaType = mediaType.split(";")[0].trim();
		}
		final InputStreamSupplier supplier = connection::getInputStream;
		T value;
		// HttpURLConnection throws here for error statuses such as 404, so those replies reach the
		// fallback; a refused connection fails earlier, at getResponseCode, and escapes.
		try (InputStream body = supplier.getInputStream()) {
			value = responseParser.parse(this, request, statusCode, body, connection.getHeaderFields(), encoding, mediaType);
		} catch (final IOException e) {
			value = responseParser.getFallback(this, request);
		}
		return new Response<>(statusCode, connection.getHeaderFields(), value);
	}
}
