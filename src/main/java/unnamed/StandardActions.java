package unnamed;

/**
 * The actions that lists and result views share: copying, activating (opening) an item, the
 * item's own action and its secondary action.
 */
public final class StandardActions
{
    public static final ActionDef COPY = EditActions.copyAction;

    public static final ActionDef ACTIVATE = new ActionDef("activate", (ActionCategory) null, false);

    public static final ActionDef ITEM_ACTION = new ActionDef("item_action", (ActionCategory) null, false);

    public static final ActionDef SECONDARY_ACTION = new ActionDef("secondary_action", (ActionCategory) null, false);

    private StandardActions()
    {
    }
}
