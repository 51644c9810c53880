package unnamed;

/**
 * Descriptor of the data message carrying a nullable value, message type 33.
 */
public class NullableDataDescriptor extends RequestDescriptor {
    public static final NullableDataDescriptor INSTANCE = new NullableDataDescriptor();

    private NullableDataDescriptor() {
        super("nullable_data", 33, "data", null);
    }
}
