package unnamed;

/**
 * Descriptor of the data message carrying a object list value, message type 45.
 */
public class ObjectListDataDescriptor extends RequestDescriptor {
    public static final ObjectListDataDescriptor INSTANCE = new ObjectListDataDescriptor();

    private ObjectListDataDescriptor() {
        super("object_list_data", 45, "data", null);
    }
}
