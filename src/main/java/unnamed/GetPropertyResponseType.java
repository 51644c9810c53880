package unnamed;

/**
 * Descriptor of the get property response, message type 11.
 */
public class GetPropertyResponseType extends RequestDescriptor {
    public static final GetPropertyResponseType INSTANCE = new GetPropertyResponseType();

    private GetPropertyResponseType() {
        super("get_property_response", 11, "responses", null);
    }
}
