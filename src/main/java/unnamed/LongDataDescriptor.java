package unnamed;

/**
 * Descriptor of the data message carrying a long value, message type 19.
 */
public class LongDataDescriptor extends RequestDescriptor {
    public static final LongDataDescriptor INSTANCE = new LongDataDescriptor();

    private LongDataDescriptor() {
        super("long_data", 19, "data", null);
    }
}
