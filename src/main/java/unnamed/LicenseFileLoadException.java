package unnamed;

/**
 * A license file could not be loaded; a skippable failure lets the next file be tried.
 */
public class LicenseFileLoadException extends ActivationException {

    public LicenseFileLoadException(String message) {
        super(message);
    }

    private boolean skippable;

    public LicenseFileLoadException(String message, boolean skippable) {
        super(message);
        this.skippable = skippable;
    }

    public boolean isSkippable() {
        return skippable;
    }
}
