package unnamed;

/**
 * Descriptor of the data message carrying a variant value, message type 37.
 */
public class VariantDataDescriptor extends RequestDescriptor {
    public static final VariantDataDescriptor INSTANCE = new VariantDataDescriptor();

    private VariantDataDescriptor() {
        super("variant_data", 37, "data", null);
    }
}
