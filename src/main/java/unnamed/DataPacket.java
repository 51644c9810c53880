package unnamed;

/**
 * Data received for a session load.
 */
public interface DataPacket {
    Object getSession();
}
