package unnamed;

/**
 * Descriptor of the set property request, message type 9.
 */
public class SetPropertyRequestType extends RequestDescriptor {
    public static final SetPropertyRequestType INSTANCE = new SetPropertyRequestType();

    private SetPropertyRequestType() {
        super("set_property_request", 9, "requests", BASE);
    }
}
