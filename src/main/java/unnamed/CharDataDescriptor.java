package unnamed;

/**
 * Descriptor of the data message carrying a char value, message type 38.
 */
public class CharDataDescriptor extends RequestDescriptor {
    public static final CharDataDescriptor INSTANCE = new CharDataDescriptor();

    private CharDataDescriptor() {
        super("char_data", 38, "data", null);
    }
}
