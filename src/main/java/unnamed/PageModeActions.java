package unnamed;

/**
 * Actions that page through the pages of a paged panel.
 */
public final class PageModeActions
{
    public static final ActionDef nextPageAction = new ActionDef("next_page", (ActionCategory) null, false);

    public static final ActionDef previousPageAction = new ActionDef("previous_page", (ActionCategory) null, false);

    private PageModeActions()
    {
    }
}
