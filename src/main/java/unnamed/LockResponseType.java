package unnamed;

/**
 * Descriptor of the lock response, message type 65.
 */
public class LockResponseType extends RequestDescriptor {
    public static final LockResponseType INSTANCE = new LockResponseType();

    private LockResponseType() {
        super("lock_response", 65, "responses", null);
    }
}
