package unnamed;

public class NoLicenseException extends Exception {

    public NoLicenseException(String message) {
        super(message);
    }
}
