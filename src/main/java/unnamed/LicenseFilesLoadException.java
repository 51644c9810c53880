package unnamed;

public class LicenseFilesLoadException extends Exception {

    public LicenseFilesLoadException(String message) {
        super(message);
    }
}
