package unnamed;

/**
 * Unchecked, so it can be thrown from code that declares no exceptions.
 */
class InternalStateException extends RuntimeException {
    /**
     * Creates a {@code InternalStateException}.
     */
    public InternalStateException(String msg) {
        super(msg);
    }
}
