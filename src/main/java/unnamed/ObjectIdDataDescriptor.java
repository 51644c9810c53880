package unnamed;

/**
 * Descriptor of the data message carrying a object id value, message type 94.
 */
public class ObjectIdDataDescriptor extends RequestDescriptor {
    public static final ObjectIdDataDescriptor INSTANCE = new ObjectIdDataDescriptor();

    private ObjectIdDataDescriptor() {
        super("object_id_data", 94, "data", null);
    }
}
