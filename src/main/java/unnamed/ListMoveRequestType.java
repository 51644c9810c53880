package unnamed;

/**
 * Descriptor of the list move request, message type 56.
 */
public class ListMoveRequestType extends RequestDescriptor {
    public static final ListMoveRequestType INSTANCE = new ListMoveRequestType();

    private ListMoveRequestType() {
        super("list_move_request", 56, "requests", BASE);
    }
}
