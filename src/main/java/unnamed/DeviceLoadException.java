/*
 * Checked exception that carries a message together with its underlying cause.
 */
package unnamed;

public class DeviceLoadException extends Exception {
	public DeviceLoadException(final String message,
			final Throwable cause) {
		super(message, cause);
	}
}
