package unnamed;

/**
 * Properties could not be queried from the license server.
 */
public class PropertiesException extends ActivationException {

    public PropertiesException(String message) {
        super(message);
    }
}
