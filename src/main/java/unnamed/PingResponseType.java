package unnamed;

/**
 * Descriptor of the ping response, message type 4.
 */
public class PingResponseType extends RequestDescriptor {
    public static final PingResponseType INSTANCE = new PingResponseType();

    private PingResponseType() {
        super("ping_response", 4, "responses", null);
    }
}
