package unnamed;

/**
 * Descriptor of the unsubscribe request, message type 15.
 */
public class UnsubscribeRequestType extends RequestDescriptor {
    public static final UnsubscribeRequestType INSTANCE = new UnsubscribeRequestType();

    private UnsubscribeRequestType() {
        super("unsubscribe_request", 15, "requests", BASE);
    }
}
