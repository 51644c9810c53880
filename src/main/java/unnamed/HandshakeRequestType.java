package unnamed;

/**
 * Descriptor of the handshake request, message type 1.
 */
public class HandshakeRequestType extends RequestDescriptor {
    public static final HandshakeRequestType INSTANCE = new HandshakeRequestType();

    private HandshakeRequestType() {
        super("handshake_request", 1, "requests", BASE);
    }
}
