package unnamed;

/**
 * The mappings browser panel of a window layout.
 */
public class MappingsBrowserPanel extends AbstractPanelEntry implements PanelItem
{
    protected MappingsBrowserPanel(final String name)
    {
        super(name);
    }

    public static MappingsBrowserPanel create(final String name)
    {
        return new MappingsBrowserPanel(name);
    }
}
