package unnamed;

/**
 * Descriptor of the set pointer request, message type 75.
 */
public class SetPointerRequestType extends RequestDescriptor {
    public static final SetPointerRequestType INSTANCE = new SetPointerRequestType();

    private SetPointerRequestType() {
        super("set_pointer_request", 75, "requests", BASE);
    }
}
