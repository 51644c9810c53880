package unnamed;

public class ActionIcons {
    public static final ActionIcons PERFORMANCE = new ActionIcons();
}
