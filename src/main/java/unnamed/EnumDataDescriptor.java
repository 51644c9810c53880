package unnamed;

/**
 * Descriptor of the data message carrying a enum value, message type 26.
 */
public class EnumDataDescriptor extends RequestDescriptor {
    public static final EnumDataDescriptor INSTANCE = new EnumDataDescriptor();

    private EnumDataDescriptor() {
        super("enum_data", 26, "data", null);
    }
}
