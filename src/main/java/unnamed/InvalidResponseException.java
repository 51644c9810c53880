package unnamed;

/**
 * The license server sent a reply that could not be read.
 */
public class InvalidResponseException extends ActivationException {

    public InvalidResponseException(String message) {
        super(message);
    }
}
