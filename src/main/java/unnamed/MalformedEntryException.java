package unnamed;

/**
 * Thrown when an entry of a licence file can't be read; the parser skips such entries.
 */
public class MalformedEntryException extends Exception {
    public MalformedEntryException() {
        super();
    }
}
