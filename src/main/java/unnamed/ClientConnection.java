package unnamed;

/**
 * A connection a ConnectionRegistry2 accepted: it is opened once accepted, closed when removed,
 * and its transport is closed when the registry shuts down.
 */
public interface ClientConnection {

    void onOpen();

    void onClose();

    void closeTransport();
}
