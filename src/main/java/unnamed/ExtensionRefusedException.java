package unnamed;

/**
 * The server refused to extend the license.
 */
public class ExtensionRefusedException extends ActivationException {

    public ExtensionRefusedException() {
    }

    public ExtensionRefusedException(String message) {
        super(message);
    }

    public ExtensionRefusedException(Throwable cause) {
        super(cause);
    }
}
