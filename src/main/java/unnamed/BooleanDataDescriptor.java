package unnamed;

/**
 * Descriptor of the data message carrying a boolean value, message type 17.
 */
public class BooleanDataDescriptor extends RequestDescriptor {
    public static final BooleanDataDescriptor INSTANCE = new BooleanDataDescriptor();

    private BooleanDataDescriptor() {
        super("boolean_data", 17, "data", null);
    }
}
