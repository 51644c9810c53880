package unnamed;

public class LicenseConnectionException extends Exception {

    public LicenseConnectionException(String message) {
        super(message);
    }
}
