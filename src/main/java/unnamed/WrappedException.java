package unnamed;

/**
 * Checked exception that carries another exception as its cause.
 */
public class WrappedException extends Exception {
    /**
     * Subclasses only, since the constructor is protected.
     */
    protected WrappedException(Exception cause) {
        super(cause);
    }

    /** A failure with no cause of its own. */
    protected WrappedException() {
    }

    protected WrappedException(Throwable cause) {
        super(cause);
    }
}
