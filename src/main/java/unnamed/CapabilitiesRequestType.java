package unnamed;

/**
 * Descriptor of the capabilities request, message type 85.
 */
public class CapabilitiesRequestType extends RequestDescriptor {
    public static final CapabilitiesRequestType INSTANCE = new CapabilitiesRequestType();

    private CapabilitiesRequestType() {
        super("capabilities_request", 85, "requests", BASE);
    }
}
