package unnamed;

public class LicenseFileLoadException extends Exception {

    public LicenseFileLoadException(String message) {
        super(message);
    }
}
