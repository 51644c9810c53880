/*
 * Holds the browser's search action as a constant with no category.
 */
package unnamed;

/**
 * Actions of the browser.
 */
public final class BrowserActions
{
    public static final ActionDef searchAction = new ActionDef("search", (ActionCategory) null, false);

    private BrowserActions()
    {
    }
}
