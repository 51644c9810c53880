package unnamed;

/**
 * A version parse failure of text read from a file.
 */
public class VersionFormatException extends VersionParseException {

    public VersionFormatException(String text) {
        super(text);
    }
}
