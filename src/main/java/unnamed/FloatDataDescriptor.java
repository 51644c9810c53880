package unnamed;

/**
 * Descriptor of the data message carrying a float value, message type 20.
 */
public class FloatDataDescriptor extends RequestDescriptor {
    public static final FloatDataDescriptor INSTANCE = new FloatDataDescriptor();

    private FloatDataDescriptor() {
        super("float_data", 20, "data", null);
    }
}
