package unnamed;

/**
 * Descriptor of the data message carrying a uuid value, message type 30.
 */
public class UuidDataDescriptor extends RequestDescriptor {
    public static final UuidDataDescriptor INSTANCE = new UuidDataDescriptor();

    private UuidDataDescriptor() {
        super("uuid_data", 30, "data", null);
    }
}
