package unnamed;

/**
 * Descriptor of the ping request, message type 3.
 */
public class PingRequestType extends RequestDescriptor {
    public static final PingRequestType INSTANCE = new PingRequestType();

    private PingRequestType() {
        super("ping_request", 3, "requests", BASE);
    }
}
