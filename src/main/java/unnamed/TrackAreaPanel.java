package unnamed;

/**
 * The track area panel of a window layout (track headers and clip launcher): the panel that the
 * document view controller's clip launcher and track header area actions look for. Its view
 * (TrackAreaView) shows the clip launcher of the controller's project. It lies in the note editor
 * layout, above the arranger.
 */
public class TrackAreaPanel extends AbstractView implements PanelItem
{
    protected TrackAreaPanel(final String name)
    {
        setTitle(name);
        completeInit();
    }

    public static TrackAreaPanel create(final String name)
    {
        return new TrackAreaPanel(name);
    }

    @Override
    protected PanelNode createNodeOverride(final DocumentViewController controller)
    {
        return TrackAreaView.create(controller, this);
    }
}
