package unnamed;

/**
 * Descriptor of the redo request, message type 52.
 */
public class RedoRequestType extends RequestDescriptor {
    public static final RedoRequestType INSTANCE = new RedoRequestType();

    private RedoRequestType() {
        super("redo_request", 52, "requests", BASE);
    }
}
