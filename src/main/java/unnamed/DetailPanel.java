package unnamed;

/**
 * The detail editor panel of a window layout: its view, made for each document view controller,
 * shows the clips of the document's selected track.
 */
public class DetailPanel extends AbstractView
{
    protected DetailPanel(final String name)
    {
        setTitle(name);
        setupDefaults();
        iconPath = "detail_editor.svg";
        completeInit();
    }

    public static DetailPanel create(final String name)
    {
        return new DetailPanel(name);
    }

    @Override
    protected PanelNode createNodeOverride(final DocumentViewController controller)
    {
        return SelectedTrackView.create(controller, true);
    }
}
