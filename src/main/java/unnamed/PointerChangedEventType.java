package unnamed;

/**
 * Descriptor of the pointer changed event, message type 76.
 */
public class PointerChangedEventType extends RequestDescriptor {
    public static final PointerChangedEventType INSTANCE = new PointerChangedEventType();

    private PointerChangedEventType() {
        super("pointer_changed_event", 76, "events", null);
    }
}
