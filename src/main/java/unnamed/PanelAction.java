package unnamed;

/**
 * Actions a panel offers in its toolbar.
 */
public final class PanelAction
{
    /** Resets the panel's view (GridPanel binds it to its reset button). */
    public static final ActionDef RESET = new ActionDef("reset", (ActionCategory) null, false);

    private PanelAction()
    {
    }
}
