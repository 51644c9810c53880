package unnamed;

/**
 * Descriptor of the map put request, message type 58.
 */
public class MapPutRequestType extends RequestDescriptor {
    public static final MapPutRequestType INSTANCE = new MapPutRequestType();

    private MapPutRequestType() {
        super("map_put_request", 58, "requests", BASE);
    }
}
