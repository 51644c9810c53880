package unnamed;

/**
 * The mappings panel entry of a panel layout: the mappings browser panel, which the mappings
 * toggle shows and hides.
 */
public class MappingsPanel extends MappingsBrowserPanel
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
