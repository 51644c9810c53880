package unnamed;

/**
 * Descriptor of the property changed event, message type 8.
 */
public class PropertyChangedEventType extends RequestDescriptor {
    public static final PropertyChangedEventType INSTANCE = new PropertyChangedEventType();

    private PropertyChangedEventType() {
        super("property_changed_event", 8, "events", null);
    }
}
