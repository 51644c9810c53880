package unnamed;

/**
 * The state of a plug-in could not be read or written.
 */
public class StateException extends Exception {

    public StateException(String message) {
        super(message);
    }

    public StateException(String message, Throwable cause) {
        super(message, cause);
    }
}
