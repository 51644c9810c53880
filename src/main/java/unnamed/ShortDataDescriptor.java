package unnamed;

/**
 * Descriptor of the data message carrying a short value, message type 39.
 */
public class ShortDataDescriptor extends RequestDescriptor {
    public static final ShortDataDescriptor INSTANCE = new ShortDataDescriptor();

    private ShortDataDescriptor() {
        super("short_data", 39, "data", null);
    }
}
