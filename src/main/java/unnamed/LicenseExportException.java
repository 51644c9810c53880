package unnamed;

public class LicenseExportException extends Exception {

    public LicenseExportException(String message) {
        super(message);
    }
}
