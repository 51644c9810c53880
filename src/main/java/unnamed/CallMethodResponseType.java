package unnamed;

/**
 * Descriptor of the call method response, message type 13.
 */
public class CallMethodResponseType extends RequestDescriptor {
    public static final CallMethodResponseType INSTANCE = new CallMethodResponseType();

    private CallMethodResponseType() {
        super("call_method_response", 13, "responses", null);
    }
}
