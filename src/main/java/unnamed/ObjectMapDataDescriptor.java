package unnamed;

/**
 * Descriptor of the data message carrying a object map value, message type 46.
 */
public class ObjectMapDataDescriptor extends RequestDescriptor {
    public static final ObjectMapDataDescriptor INSTANCE = new ObjectMapDataDescriptor();

    private ObjectMapDataDescriptor() {
        super("object_map_data", 46, "data", null);
    }
}
