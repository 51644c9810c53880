package unnamed;

/**
 * A license file could not be read as a license.
 */
public class InvalidLicenseFileException extends ActivationException {

    public InvalidLicenseFileException() {
    }

    public InvalidLicenseFileException(String message) {
        super(message);
    }

    public InvalidLicenseFileException(Throwable cause) {
        super(cause);
    }
}
