package unnamed;

/**
 * Descriptor of the data message carrying a integer value, message type 18.
 */
public class IntegerDataDescriptor extends RequestDescriptor {
    public static final IntegerDataDescriptor INSTANCE = new IntegerDataDescriptor();

    private IntegerDataDescriptor() {
        super("integer_data", 18, "data", null);
    }
}
