/*
 * Three constructors pass no detail, a message, or a cause on to ActivationException.
 */
package unnamed;

/**
 * Extending the license failed.
 */
public class ExtensionFailedException extends ActivationException {

    public ExtensionFailedException() {
    }

    public ExtensionFailedException(String message) {
        super(message);
    }

    public ExtensionFailedException(Throwable cause) {
        super(cause);
    }
}
