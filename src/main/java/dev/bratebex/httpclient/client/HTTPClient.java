package dev.bratebex.httpclient.client;

import dev.bratebex.httpclient.Response;
import dev.bratebex.httpclient.parser.ResponseParser;
import dev.bratebex.httpclient.request.Request;

import java.io.IOException;

/**
 * HTTP client. Implementations have to support requests defined by {@link Request} and parse them using a
 * {@link ResponseParser}.
 */
public interface HTTPClient {

	/**
	 * Execute the given request and transform the returned response using the given {@link ResponseParser}.
	 *
	 * @param request        Request to be executed
	 * @param responseParser Response parser to transform the returned response into a {@link Response} object
	 * @param <T>            Type of returned object
	 * @return Response of the call transformed using the given response parser.
	 * @throws IOException I/O error occurred
	 */
	<T> Response<T> execute(Request request, ResponseParser<? extends T> responseParser) throws IOException;
}
