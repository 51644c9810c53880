package unnamed;

/**
 * An edit of the time and value of an event's properties, begun, updated while dragging, and
 * then committed or cancelled.
 */
public interface EventPropertyEdit {

    void begin();

    void update(double time, double value);

    void commit();

    void cancel();
}
