package unnamed;

/**
 * The license files could not be loaded.
 */
public class LicenseFilesLoadException extends ActivationException {

    public LicenseFilesLoadException(Throwable cause) {
        super(cause);
    }

    public LicenseFilesLoadException(String message) {
        super(message);
    }
}
