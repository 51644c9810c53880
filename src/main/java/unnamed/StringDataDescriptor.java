package unnamed;

/**
 * Descriptor of the data message carrying a string value, message type 22.
 */
public class StringDataDescriptor extends RequestDescriptor {
    public static final StringDataDescriptor INSTANCE = new StringDataDescriptor();

    private StringDataDescriptor() {
        super("string_data", 22, "data", null);
    }
}
