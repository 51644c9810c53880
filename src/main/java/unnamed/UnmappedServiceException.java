package unnamed;

/**
 * The license service answered with an error code that has no exception of its own.
 */
public class UnmappedServiceException extends RuntimeException {

    public UnmappedServiceException() {
    }

    public UnmappedServiceException(String message) {
        super(message);
    }

    public UnmappedServiceException(Throwable cause) {
        super(cause);
    }
}
