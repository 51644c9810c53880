package unnamed;

/**
 * Actions that switch the perspective of a window.
 */
public final class PerspectiveActions
{
    public static final ActionDef nextPerspectiveAction = new ActionDef("next_perspective", (ActionCategory) null, false);

    public static final ActionDef previousPerspectiveAction = new ActionDef("previous_perspective", (ActionCategory) null, false);

    private PerspectiveActions()
    {
    }
}
