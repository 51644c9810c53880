package unnamed;

/**
 * Descriptor of the undo request, message type 51.
 */
public class UndoRequestType extends RequestDescriptor {
    public static final UndoRequestType INSTANCE = new UndoRequestType();

    private UndoRequestType() {
        super("undo_request", 51, "requests", BASE);
    }
}
