package unnamed;

/**
 * Descriptor of the capabilities response, message type 86.
 */
public class CapabilitiesResponseType extends RequestDescriptor {
    public static final CapabilitiesResponseType INSTANCE = new CapabilitiesResponseType();

    private CapabilitiesResponseType() {
        super("capabilities_response", 86, "responses", null);
    }
}
