package unnamed;

public class LicenseFileReadException extends Exception {

    public LicenseFileReadException(String message) {
        super(message);
    }
}
