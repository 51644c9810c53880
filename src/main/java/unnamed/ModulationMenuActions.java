package unnamed;

/**
 * The actions of a modulation mapping's menu: remove its routings and the mapping, clear its
 * routings, disconnect all of them, and remove the mapping.
 */
public final class ModulationMenuActions
{
    public static final ActionDef PRIMARY = new ActionDef("Remove routings and mapping", (ActionCategory) null, false);

    public static final ActionDef SECONDARY = new ActionDef("Clear routings", (ActionCategory) null, false);

    public static final ActionDef TERTIARY = new ActionDef("Disconnect all", (ActionCategory) null, false);

    public static final ActionDef QUATERNARY = new ActionDef("Remove mapping", (ActionCategory) null, false);

    private ModulationMenuActions()
    {
    }
}
