package unnamed;

/**
 * The detail editor panel of a window layout.
 */
public class DetailPanel extends AbstractPanelEntry implements PanelItem
{
    protected DetailPanel(final String name)
    {
        super(name);
    }

    public static DetailPanel create(final String name)
    {
        return new DetailPanel(name);
    }
}
