package unnamed;

/**
 * Descriptor of the map remove request, message type 59.
 */
public class MapRemoveRequestType extends RequestDescriptor {
    public static final MapRemoveRequestType INSTANCE = new MapRemoveRequestType();

    private MapRemoveRequestType() {
        super("map_remove_request", 59, "requests", BASE);
    }
}
