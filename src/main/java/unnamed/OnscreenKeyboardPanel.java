package unnamed;

/**
 * The on-screen keyboard panel of a window layout.
 */
public class OnscreenKeyboardPanel extends PanelEntry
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
