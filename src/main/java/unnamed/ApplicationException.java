package unnamed;

/**
 * A failure in the application's own work, such as a script, with its cause.
 */
public class ApplicationException extends Exception {

    public ApplicationException(Throwable cause) {
        super(cause);
    }
}
