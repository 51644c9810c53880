package unnamed;

/**
 * Descriptor of the data message carrying a list value, message type 23.
 */
public class ListDataDescriptor extends RequestDescriptor {
    public static final ListDataDescriptor INSTANCE = new ListDataDescriptor();

    private ListDataDescriptor() {
        super("list_data", 23, "data", null);
    }
}
