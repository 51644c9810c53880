package unnamed;

/**
 * Text keys of the save action.
 */
public final class ActionKeys {

    public static final String SAVE_LABEL = "save_label";
    public static final String SAVE_TOOLTIP = "save_tooltip";

    private ActionKeys() {
    }
}
