package unnamed;

/**
 * Descriptor of the cancel response, message type 81.
 */
public class CancelResponseType extends RequestDescriptor {
    public static final CancelResponseType INSTANCE = new CancelResponseType();

    private CancelResponseType() {
        super("cancel_response", 81, "responses", null);
    }
}
