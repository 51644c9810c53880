package unnamed;

public class LicenseServerException extends Exception {

    public LicenseServerException(String message) {
        super(message);
    }
}
