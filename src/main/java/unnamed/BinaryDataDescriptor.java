package unnamed;

/**
 * Descriptor of the data message carrying a binary value, message type 91.
 */
public class BinaryDataDescriptor extends RequestDescriptor {
    public static final BinaryDataDescriptor INSTANCE = new BinaryDataDescriptor();

    private BinaryDataDescriptor() {
        super("binary_data", 91, "data", null);
    }
}
