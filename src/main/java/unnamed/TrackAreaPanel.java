package unnamed;

/**
 * The track area panel of a window layout (track headers and clip launcher).
 */
public class TrackAreaPanel extends AbstractPanelEntry implements PanelItem
{
    protected TrackAreaPanel(final String name)
    {
        super(name);
    }

    public static TrackAreaPanel create(final String name)
    {
        return new TrackAreaPanel(name);
    }
}
