package unnamed;

/**
 * Descriptor of the data message carrying a optional value, message type 34.
 */
public class OptionalDataDescriptor extends RequestDescriptor {
    public static final OptionalDataDescriptor INSTANCE = new OptionalDataDescriptor();

    private OptionalDataDescriptor() {
        super("optional_data", 34, "data", null);
    }
}
