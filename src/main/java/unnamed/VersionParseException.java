package unnamed;

/**
 * Raised when a version name cannot be parsed.
 */
public class VersionParseException extends Exception {

    public VersionParseException(String text) {
        super("Invalid version " + text);
    }
}
