package unnamed;

/**
 * Descriptor of the delete object request, message type 70.
 */
public class DeleteObjectRequestType extends RequestDescriptor {
    public static final DeleteObjectRequestType INSTANCE = new DeleteObjectRequestType();

    private DeleteObjectRequestType() {
        super("delete_object_request", 70, "requests", BASE);
    }
}
