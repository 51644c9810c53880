package unnamed;

/**
 * Descriptor of the disconnect request, message type 82.
 */
public class DisconnectRequestType extends RequestDescriptor {
    public static final DisconnectRequestType INSTANCE = new DisconnectRequestType();

    private DisconnectRequestType() {
        super("disconnect_request", 82, "requests", BASE);
    }
}
