package unnamed;

/**
 * Descriptor of the data message carrying a map value, message type 24.
 */
public class MapDataDescriptor extends RequestDescriptor {
    public static final MapDataDescriptor INSTANCE = new MapDataDescriptor();

    private MapDataDescriptor() {
        super("map_data", 24, "data", null);
    }
}
