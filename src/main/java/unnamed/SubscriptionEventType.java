package unnamed;

/**
 * Descriptor of the subscription event, message type 16.
 */
public class SubscriptionEventType extends RequestDescriptor {
    public static final SubscriptionEventType INSTANCE = new SubscriptionEventType();

    private SubscriptionEventType() {
        super("subscription_event", 16, "events", null);
    }
}
