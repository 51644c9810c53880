package unnamed;

/**
 * Descriptor of the unlock request, message type 64.
 */
public class UnlockRequestType extends RequestDescriptor {
    public static final UnlockRequestType INSTANCE = new UnlockRequestType();

    private UnlockRequestType() {
        super("unlock_request", 64, "requests", BASE);
    }
}
