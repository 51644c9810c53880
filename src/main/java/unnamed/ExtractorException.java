package unnamed;

/**
 * Base class for all resource extractor exceptions.
 */
public abstract class ExtractorException extends Exception {

    /**
     * Constructor.
     */
    protected ExtractorException(String message) {
        super(message);
    }

    /**
     * Constructor.
     */
    protected ExtractorException(Throwable cause) {
        super(cause);
    }
}
