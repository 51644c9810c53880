package unnamed;

/**
 * Descriptor of the list remove request, message type 55.
 */
public class ListRemoveRequestType extends RequestDescriptor {
    public static final ListRemoveRequestType INSTANCE = new ListRemoveRequestType();

    private ListRemoveRequestType() {
        super("list_remove_request", 55, "requests", BASE);
    }
}
