package unnamed;

/**
 * The studio panel entry of a panel layout.
 */
public class StudioPanel extends AbstractPanelEntry implements PanelItem
{
    protected StudioPanel(final String name)
    {
        super(name);
    }

    public static StudioPanel create(final String name)
    {
        return new StudioPanel(name);
    }
}
