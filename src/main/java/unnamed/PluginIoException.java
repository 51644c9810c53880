/*
 * An IOException with an optional cause, so it can pass through any code that declares
 * IOException.
 */
package unnamed;

import java.io.IOException;

public class PluginIoException extends IOException {
	public PluginIoException(final String message,
			final Throwable cause) {
		super(message, cause);
	}

	public PluginIoException(final String message) {
		super(message);
	}
}
