package unnamed;

/**
 * Descriptor of the lock transfer request, message type 67.
 */
public class LockTransferRequestType extends RequestDescriptor {
    public static final LockTransferRequestType INSTANCE = new LockTransferRequestType();

    private LockTransferRequestType() {
        super("lock_transfer_request", 67, "requests", BASE);
    }
}
