package unnamed;

/**
 * Raised when a connection graph cannot be laid out, such as when its connections form a cycle.
 */
public class GraphException extends RuntimeException {

    public GraphException(final String message) {
        super(message);
    }
}
