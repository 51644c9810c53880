package unnamed;

/**
 * Descriptor of the list insert request, message type 54.
 */
public class ListInsertRequestType extends RequestDescriptor {
    public static final ListInsertRequestType INSTANCE = new ListInsertRequestType();

    private ListInsertRequestType() {
        super("list_insert_request", 54, "requests", BASE);
    }
}
