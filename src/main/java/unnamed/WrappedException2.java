package unnamed;

/**
 * Wraps other exception types to an ExtractorException
 */
public class WrappedException2 extends ExtractorException {

    public WrappedException2(Throwable cause) {
        super(cause);
    }

    public WrappedException2(String message) {
        super(message);
    }

}
