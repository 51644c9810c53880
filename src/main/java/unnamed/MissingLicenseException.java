package unnamed;

public class MissingLicenseException extends Exception {

    public MissingLicenseException(String message) {
        super(message);
    }
}
