package unnamed;

/**
 * Descriptor of the create object request, message type 68.
 */
public class CreateObjectRequestType extends RequestDescriptor {
    public static final CreateObjectRequestType INSTANCE = new CreateObjectRequestType();

    private CreateObjectRequestType() {
        super("create_object_request", 68, "requests", BASE);
    }
}
