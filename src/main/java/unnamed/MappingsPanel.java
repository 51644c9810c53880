package unnamed;

/**
 * The mappings panel entry of a panel layout.
 */
public class MappingsPanel extends AbstractPanelEntry implements PanelItem
{
    protected MappingsPanel(final String name)
    {
        super(name);
    }

    public static MappingsPanel create(final String name)
    {
        return new MappingsPanel(name);
    }
}
