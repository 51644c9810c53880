package unnamed;

/**
 * Descriptor of the undo state changed event, message type 53.
 */
public class UndoStateChangedEventType extends RequestDescriptor {
    public static final UndoStateChangedEventType INSTANCE = new UndoStateChangedEventType();

    private UndoStateChangedEventType() {
        super("undo_state_changed_event", 53, "events", null);
    }
}
