package unnamed;

/**
 * Descriptor of the create object response, message type 69.
 */
public class CreateObjectResponseType extends RequestDescriptor {
    public static final CreateObjectResponseType INSTANCE = new CreateObjectResponseType();

    private CreateObjectResponseType() {
        super("create_object_response", 69, "responses", null);
    }
}
