package unnamed;

/**
 * The song panel of a window layout (the scenes and the arrangement's sections).
 */
public class SongPanel extends AbstractPanelEntry implements PanelItem
{
    protected SongPanel(final String name)
    {
        super(name);
    }

    public static SongPanel create(final String name)
    {
        return new SongPanel(name);
    }
}
