package unnamed;

/**
 * Descriptor of the clone object response, message type 72.
 */
public class CloneObjectResponseType extends RequestDescriptor {
    public static final CloneObjectResponseType INSTANCE = new CloneObjectResponseType();

    private CloneObjectResponseType() {
        super("clone_object_response", 72, "responses", null);
    }
}
