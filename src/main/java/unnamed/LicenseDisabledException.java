package unnamed;

public class LicenseDisabledException extends Exception {

    public LicenseDisabledException(String message) {
        super(message);
    }
}
