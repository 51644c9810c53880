package unnamed;

/**
 * The license service refused a request for this license or host.
 */
public class LicenseRejectedException extends ActivationException {

    public LicenseRejectedException() {
    }

    public LicenseRejectedException(String message) {
        super(message);
    }

    public LicenseRejectedException(Throwable cause) {
        super(cause);
    }
}
