package unnamed;

/**
 * Descriptor of the data message carrying a struct value, message type 36.
 */
public class StructDataDescriptor extends RequestDescriptor {
    public static final StructDataDescriptor INSTANCE = new StructDataDescriptor();

    private StructDataDescriptor() {
        super("struct_data", 36, "data", null);
    }
}
