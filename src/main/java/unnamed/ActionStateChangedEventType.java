package unnamed;

/**
 * Descriptor of the action state changed event, message type 90.
 */
public class ActionStateChangedEventType extends RequestDescriptor {
    public static final ActionStateChangedEventType INSTANCE = new ActionStateChangedEventType();

    private ActionStateChangedEventType() {
        super("action_state_changed_event", 90, "events", null);
    }
}
