package unnamed;

/**
 * Descriptor of the data message carrying a array value, message type 25.
 */
public class ArrayDataDescriptor extends RequestDescriptor {
    public static final ArrayDataDescriptor INSTANCE = new ArrayDataDescriptor();

    private ArrayDataDescriptor() {
        super("array_data", 25, "data", null);
    }
}
