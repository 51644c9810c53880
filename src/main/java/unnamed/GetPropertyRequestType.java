package unnamed;

/**
 * Descriptor of the get property request, message type 10.
 */
public class GetPropertyRequestType extends RequestDescriptor {
    public static final GetPropertyRequestType INSTANCE = new GetPropertyRequestType();

    private GetPropertyRequestType() {
        super("get_property_request", 10, "requests", BASE);
    }
}
