package unnamed;

/**
 * Receives the values that an event source sends, row by row.
 */
public interface EventReceiver {
    void receive(EventSource source, int value, int row);
}
