package unnamed;

/**
 * Descriptor of the disconnect event, message type 84.
 */
public class DisconnectEventType extends RequestDescriptor {
    public static final DisconnectEventType INSTANCE = new DisconnectEventType();

    private DisconnectEventType() {
        super("disconnect_event", 84, "events", null);
    }
}
