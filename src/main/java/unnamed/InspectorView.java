package unnamed;

/**
 * The inspector panel of a window layout: its view, made for each document view controller, shows
 * the document's selected track.
 */
public class InspectorView extends AbstractView
{
    protected InspectorView(final String name)
    {
        setTitle(name);
        setupDefaults();
        iconPath = "inspector.svg";
        completeInit();
    }

    public static InspectorView create(final String name)
    {
        return new InspectorView(name);
    }

    @Override
    protected PanelNode createNodeOverride(final DocumentViewController controller)
    {
        return SelectedTrackView.create(controller, false);
    }
}
