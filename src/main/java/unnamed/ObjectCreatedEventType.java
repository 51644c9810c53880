package unnamed;

/**
 * Descriptor of the object created event, message type 6.
 */
public class ObjectCreatedEventType extends RequestDescriptor {
    public static final ObjectCreatedEventType INSTANCE = new ObjectCreatedEventType();

    private ObjectCreatedEventType() {
        super("object_created_event", 6, "events", null);
    }
}
