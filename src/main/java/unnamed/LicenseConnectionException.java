package unnamed;

/**
 * The connection to the license service failed.
 */
public class LicenseConnectionException extends RuntimeException {

    public LicenseConnectionException() {
    }

    public LicenseConnectionException(String message) {
        super(message);
    }

    public LicenseConnectionException(Throwable cause) {
        super(cause);
    }
}
