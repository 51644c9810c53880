package unnamed;

/**
 * Descriptor of the data message carrying a any value, message type 93.
 */
public class AnyDataDescriptor extends RequestDescriptor {
    public static final AnyDataDescriptor INSTANCE = new AnyDataDescriptor();

    private AnyDataDescriptor() {
        super("any_data", 93, "data", null);
    }
}
