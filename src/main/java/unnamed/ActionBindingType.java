package unnamed;

/**
 * The type of action binding objects, the target type of a window's "*_action" relationships.
 */
public final class ActionBindingType {

    public static final ActionBindingType DEFAULT = new ActionBindingType();

    private ActionBindingType() {
    }

    @Override
    public String toString() {
        return "action_binding";
    }
}
