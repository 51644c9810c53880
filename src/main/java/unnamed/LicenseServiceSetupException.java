package unnamed;

/**
 * The license service could not be created.
 */
public class LicenseServiceSetupException extends ActivationException {

    public LicenseServiceSetupException(Throwable cause) {
        super(cause);
    }

    public LicenseServiceSetupException(String message) {
        super(message);
    }
}
