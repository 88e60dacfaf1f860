package dev.bratebex.httpclient;

import java.io.IOException;
import java.io.InputStream;

/**
 * Supplies the input stream of an HTTP call.
 */
@FunctionalInterface
public interface InputStreamSupplier {

	/**
	 * @return input stream of HTTP call
	 * @throws IOException If the stream could not be opened, as for example the HTTP request failed
	 */
	InputStream getInputStream() throws IOException;
}
