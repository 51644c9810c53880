package unnamed;

/**
 * Descriptor of the clone object request, message type 71.
 */
public class CloneObjectRequestType extends RequestDescriptor {
    public static final CloneObjectRequestType INSTANCE = new CloneObjectRequestType();

    private CloneObjectRequestType() {
        super("clone_object_request", 71, "requests", BASE);
    }
}
