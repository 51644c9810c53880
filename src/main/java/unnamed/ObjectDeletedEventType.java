package unnamed;

/**
 * Descriptor of the object deleted event, message type 7.
 */
public class ObjectDeletedEventType extends RequestDescriptor {
    public static final ObjectDeletedEventType INSTANCE = new ObjectDeletedEventType();

    private ObjectDeletedEventType() {
        super("object_deleted_event", 7, "events", null);
    }
}
