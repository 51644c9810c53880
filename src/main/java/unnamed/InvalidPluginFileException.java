package unnamed;

/**
 * The file is not a plug-in that the plug-in host can load.
 */
public class InvalidPluginFileException extends MetadataException {
    public InvalidPluginFileException(String message) {
        super(message);
    }

    public InvalidPluginFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
