package unnamed;

/**
 * Descriptor of the cancel request, message type 80.
 */
public class CancelRequestType extends RequestDescriptor {
    public static final CancelRequestType INSTANCE = new CancelRequestType();

    private CancelRequestType() {
        super("cancel_request", 80, "requests", BASE);
    }
}
