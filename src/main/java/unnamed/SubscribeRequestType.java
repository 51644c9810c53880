package unnamed;

/**
 * Descriptor of the subscribe request, message type 14.
 */
public class SubscribeRequestType extends RequestDescriptor {
    public static final SubscribeRequestType INSTANCE = new SubscribeRequestType();

    private SubscribeRequestType() {
        super("subscribe_request", 14, "requests", BASE);
    }
}
