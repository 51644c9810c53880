package unnamed;

/**
 * A failure of the plug-in host process or of the talk with it.
 */
public class PluginHostException extends MetadataException {

    public PluginHostException(String message) {
        super(message);
    }

    public PluginHostException(String message, Throwable cause) {
        super(message, cause);
    }
}
