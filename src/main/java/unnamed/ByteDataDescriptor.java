package unnamed;

/**
 * Descriptor of the data message carrying a byte value, message type 40.
 */
public class ByteDataDescriptor extends RequestDescriptor {
    public static final ByteDataDescriptor INSTANCE = new ByteDataDescriptor();

    private ByteDataDescriptor() {
        super("byte_data", 40, "data", null);
    }
}
