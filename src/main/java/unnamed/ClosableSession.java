package unnamed;

/**
 * A session over a connection whose transport can be closed.
 */
public interface ClosableSession extends ClientConnection {
}
