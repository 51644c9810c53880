package unnamed;

/**
 * Descriptor of the data message carrying a object reference value, message type 32.
 */
public class ObjectReferenceDataDescriptor extends RequestDescriptor {
    public static final ObjectReferenceDataDescriptor INSTANCE = new ObjectReferenceDataDescriptor();

    private ObjectReferenceDataDescriptor() {
        super("object_reference_data", 32, "data", null);
    }
}
