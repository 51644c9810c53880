package unnamed;

/**
 * Descriptor of the data message carrying a pointer value, message type 31.
 */
public class PointerDataDescriptor extends RequestDescriptor {
    public static final PointerDataDescriptor INSTANCE = new PointerDataDescriptor();

    private PointerDataDescriptor() {
        super("pointer_data", 31, "data", null);
    }
}
