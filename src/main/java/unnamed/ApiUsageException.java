package unnamed;

/**
 * Thrown when a controller script calls the API with arguments it does not accept.
 */
public class ApiUsageException extends ClipRangeException {

    public ApiUsageException(final String message) {
        super(message);
    }
}
