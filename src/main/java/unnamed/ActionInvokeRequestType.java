package unnamed;

/**
 * Descriptor of the action invoke request, message type 89.
 */
public class ActionInvokeRequestType extends RequestDescriptor {
    public static final ActionInvokeRequestType INSTANCE = new ActionInvokeRequestType();

    private ActionInvokeRequestType() {
        super("action_invoke_request", 89, "requests", BASE);
    }
}
