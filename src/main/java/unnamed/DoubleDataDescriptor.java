package unnamed;

/**
 * Descriptor of the data message carrying a double value, message type 21.
 */
public class DoubleDataDescriptor extends RequestDescriptor {
    public static final DoubleDataDescriptor INSTANCE = new DoubleDataDescriptor();

    private DoubleDataDescriptor() {
        super("double_data", 21, "data", null);
    }
}
