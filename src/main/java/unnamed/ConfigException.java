package unnamed;

/**
 * A configuration that cannot be used, such as an entry that cannot be made.
 */
public class ConfigException extends Exception {

    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
