package unnamed;

/**
 * The mixer panel of a window layout.
 */
public class InspectorPanel extends AbstractPanelEntry implements PanelItem
{
    protected InspectorPanel(final String name)
    {
        super(name);
    }

    public static InspectorPanel create(final String name)
    {
        return new InspectorPanel(name);
    }
}
