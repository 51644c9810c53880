package unnamed;

public class ActionKeys {
    public static final ActionKeys SAVE_LABEL = new ActionKeys();
    public static final ActionKeys SAVE_TOOLTIP = new ActionKeys();
}
