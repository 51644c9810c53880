package unnamed;

/**
 * The activation file could not be used; isOutdated tells whether it was written by an older version.
 */
public class InvalidActivationFileException extends ActivationException {

    public InvalidActivationFileException(String message) {
        super(message);
    }

    private boolean outdated;

    public InvalidActivationFileException(boolean outdated) {
        super(outdated ? "outdated activation file" : "invalid activation file");
        this.outdated = outdated;
    }

    public boolean isOutdated() {
        return outdated;
    }
}
