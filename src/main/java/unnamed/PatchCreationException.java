package unnamed;

/**
 * Thrown when a device preset (patch) can't be made from its file.
 */
public class PatchCreationException extends RuntimeException {
    public PatchCreationException(String message) {
        super(message);
    }

    public PatchCreationException(String message, Throwable cause) {
        super(message, cause);
    }
}
