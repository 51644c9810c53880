package unnamed;

/**
 * Descriptor of the handshake response, message type 2.
 */
public class HandshakeResponseType extends RequestDescriptor {
    public static final HandshakeResponseType INSTANCE = new HandshakeResponseType();

    private HandshakeResponseType() {
        super("handshake_response", 2, "responses", null);
    }
}
