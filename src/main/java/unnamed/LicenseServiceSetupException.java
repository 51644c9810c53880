package unnamed;

public class LicenseServiceSetupException extends Exception {

    public LicenseServiceSetupException(String message) {
        super(message);
    }
}
