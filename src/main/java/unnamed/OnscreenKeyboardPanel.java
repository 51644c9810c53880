package unnamed;

/**
 * The on-screen keyboard panel of a window layout.
 */
public class OnscreenKeyboardPanel extends AbstractPanelEntry implements PanelItem
{
    protected OnscreenKeyboardPanel(final String name)
    {
        super(name);
    }

    public static OnscreenKeyboardPanel create(final String name)
    {
        return new OnscreenKeyboardPanel(name);
    }
}
