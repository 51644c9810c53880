/*
 * A panel-layout keyboard entry that adds a scrollable flag to the named entry from its base
 * class.
 */
package unnamed;

/**
 * The keyboard entry of a panel layout.
 */
public class KeyboardView extends AbstractPanelEntry implements PanelItem
{
    /**
     * False until setScrollable changes it.
     */
    private boolean scrollable;

    protected KeyboardView(final String name)
    {
        super(name);
    }

    /**
     * Returns a new instance on each call.
     */
    public static KeyboardView create(final String name)
    {
        return new KeyboardView(name);
    }

    public boolean isScrollable()
    {
        return scrollable;
    }

    public void setScrollable(final boolean scrollable)
    {
        this.scrollable = scrollable;
    }
}
