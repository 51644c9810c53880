package unnamed;

/**
 * The host file could not be written.
 */
public class LicenseExportException extends ActivationException {

    public LicenseExportException(Throwable cause) {
        super(cause);
    }

    public LicenseExportException(String message) {
        super(message);
    }
}
