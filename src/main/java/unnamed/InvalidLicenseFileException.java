package unnamed;

public class InvalidLicenseFileException extends Exception {

    public InvalidLicenseFileException(String message) {
        super(message);
    }
}
