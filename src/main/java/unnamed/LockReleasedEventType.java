package unnamed;

/**
 * Descriptor of the lock released event, message type 66.
 */
public class LockReleasedEventType extends RequestDescriptor {
    public static final LockReleasedEventType INSTANCE = new LockReleasedEventType();

    private LockReleasedEventType() {
        super("lock_released_event", 66, "events", null);
    }
}
