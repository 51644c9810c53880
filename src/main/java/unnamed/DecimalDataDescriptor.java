package unnamed;

/**
 * Descriptor of the data message carrying a decimal value, message type 92.
 */
public class DecimalDataDescriptor extends RequestDescriptor {
    public static final DecimalDataDescriptor INSTANCE = new DecimalDataDescriptor();

    private DecimalDataDescriptor() {
        super("decimal_data", 92, "data", null);
    }
}
