package unnamed;

/**
 * Descriptor of the call method request, message type 12.
 */
public class CallMethodRequestType extends RequestDescriptor {
    public static final CallMethodRequestType INSTANCE = new CallMethodRequestType();

    private CallMethodRequestType() {
        super("call_method_request", 12, "requests", BASE);
    }
}
