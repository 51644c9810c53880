package unnamed;

/**
 * Descriptor of the data message carrying a range value, message type 41.
 */
public class RangeDataDescriptor extends RequestDescriptor {
    public static final RangeDataDescriptor INSTANCE = new RangeDataDescriptor();

    private RangeDataDescriptor() {
        super("range_data", 41, "data", null);
    }
}
