package unnamed;

/**
 * A search index file whose content is damaged.
 */
public class InvalidIndexException extends Exception {

    public InvalidIndexException(String message) {
        super(message);
    }
}
