package unnamed;

/**
 * Descriptor of the data message carrying a byte array value, message type 29.
 */
public class ByteArrayDataDescriptor extends RequestDescriptor {
    public static final ByteArrayDataDescriptor INSTANCE = new ByteArrayDataDescriptor();

    private ByteArrayDataDescriptor() {
        super("byte_array_data", 29, "data", null);
    }
}
