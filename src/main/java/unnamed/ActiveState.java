package unnamed;

/**
 * The component that is active in the user interface, or null.
 */
public final class ActiveState {

    public static Component currentComponent;

    private ActiveState() {
    }
}
