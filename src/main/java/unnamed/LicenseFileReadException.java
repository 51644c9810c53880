package unnamed;

/**
 * A license file could not be read from disk.
 */
public class LicenseFileReadException extends ActivationException {

    public LicenseFileReadException(Throwable cause) {
        super(cause);
    }

    public LicenseFileReadException(String message) {
        super(message);
    }
}
