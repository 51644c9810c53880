package unnamed;

/**
 * Actions of the drawer of a panel.
 */
public final class DrawerActions
{
    public static final ActionDef toggleDrawerAction = new ActionDef("toggle_drawer", (ActionCategory) null, false);

    private DrawerActions()
    {
    }
}
