package unnamed;

/**
 * The metadata of a library file could not be read.
 */
public class MetadataException extends LibraryException {

    public MetadataException(String message) {
        super(message);
    }

    public MetadataException(String message, Throwable cause) {
        super(message, cause);
    }
}
