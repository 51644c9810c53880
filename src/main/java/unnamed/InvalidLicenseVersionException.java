package unnamed;

public class InvalidLicenseVersionException extends Exception {

    public InvalidLicenseVersionException(String message) {
        super(message);
    }
}
