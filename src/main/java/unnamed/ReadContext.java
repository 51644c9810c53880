package unnamed;

/**
 * TODO
 */
public class ReadContext extends Exception {

    public ReadContext(String message) {
        super(message);
    }

    public ReadContext(String message, Throwable cause) {
        super(message, cause);
    }
}
