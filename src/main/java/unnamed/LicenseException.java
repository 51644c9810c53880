package unnamed;

public class LicenseException extends Exception {

    public LicenseException(String message) {
        super(message);
    }
}
