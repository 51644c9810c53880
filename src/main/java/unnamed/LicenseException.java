package unnamed;

/**
 * Building the license storage or its server client failed.
 */
public class LicenseException extends LicenseServiceSetupException {

    public LicenseException(Throwable cause) {
        super(cause);
    }

    public LicenseException(String message) {
        super(message);
    }
}
