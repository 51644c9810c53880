package unnamed;

/**
 * A request to a test client that waits for its reply.
 */
public interface ClientTask extends ServerRequest {
}
