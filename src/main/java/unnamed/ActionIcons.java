package unnamed;

/**
 * Icon names of window actions.
 */
public final class ActionIcons {

    public static final String PERFORMANCE = "performance.svg";

    private ActionIcons() {
    }
}
