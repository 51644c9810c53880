package unnamed;

/**
 * The inspector panel of a window layout.
 */
public class InspectorView extends AbstractPanelEntry implements PanelItem
{
    protected InspectorView(final String name)
    {
        super(name);
    }

    public static InspectorView create(final String name)
    {
        return new InspectorView(name);
    }
}
