/*
 * An unchecked exception, so callers need not declare it; its constructors pass the message or
 * cause on to RuntimeException.
 */
package unnamed;

/**
 * No license is loaded.
 */
public class NoLicenseException extends RuntimeException {

    public NoLicenseException() {
    }

    public NoLicenseException(String message) {
        super(message);
    }

    public NoLicenseException(Throwable cause) {
        super(cause);
    }
}
