package unnamed;

/**
 * Descriptor of the value changed event, message type 63.
 */
public class ValueChangedEventType extends RequestDescriptor {
    public static final ValueChangedEventType INSTANCE = new ValueChangedEventType();

    private ValueChangedEventType() {
        super("value_changed_event", 63, "events", null);
    }
}
