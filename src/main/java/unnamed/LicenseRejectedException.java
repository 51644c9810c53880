package unnamed;

public class LicenseRejectedException extends Exception {

    public LicenseRejectedException(String message) {
        super(message);
    }
}
