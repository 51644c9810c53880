package unnamed;

/**
 * Descriptor of the list changed event, message type 57.
 */
public class ListChangedEventType extends RequestDescriptor {
    public static final ListChangedEventType INSTANCE = new ListChangedEventType();

    private ListChangedEventType() {
        super("list_changed_event", 57, "events", null);
    }
}
