package unnamed;

/**
 * An item that stands for a value event it wraps, such as a lane's point shown through another
 * object; drags of the event edit the wrapped one.
 */
public interface ValueEventWrapper {

    ValueEvent getEvent();
}
