package unnamed;

/**
 * Descriptor of the set value request, message type 61.
 */
public class SetValueRequestType extends RequestDescriptor {
    public static final SetValueRequestType INSTANCE = new SetValueRequestType();

    private SetValueRequestType() {
        super("set_value_request", 61, "requests", BASE);
    }
}
