package unnamed;

/**
 * The plug-in host could not load a plug-in to read its metadata.
 */
public class PluginLoadException extends MetadataException {
    public PluginLoadException(String message) {
        super(message);
    }

    public PluginLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
