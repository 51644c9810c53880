package unnamed;

/**
 * Descriptor of the map changed event, message type 60.
 */
public class MapChangedEventType extends RequestDescriptor {
    public static final MapChangedEventType INSTANCE = new MapChangedEventType();

    private MapChangedEventType() {
        super("map_changed_event", 60, "events", null);
    }
}
