package unnamed;

/**
 * The studio inputs and outputs panel of a window layout.
 */
public class StudioIoView extends AbstractPanelEntry implements PanelItem
{
    protected StudioIoView(final String name)
    {
        super(name);
    }

    public static StudioIoView create(final String name)
    {
        return new StudioIoView(name);
    }
}
