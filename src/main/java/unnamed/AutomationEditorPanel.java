package unnamed;

/**
 * The automation editor panel of a window layout: the TrackView that the document view
 * controller's automation editor actions look for. Its view (AutomationEditorView) shows the
 * automation of the track selected in the document. It lies in the note editor layout's automation
 * section, under the arranger and the clip editor, hidden until its toggle shows it.
 */
public class AutomationEditorPanel extends AbstractView implements TrackView
{
    protected AutomationEditorPanel(final String name)
    {
        setTitle(name);
        setStartsHidden(true);
        completeInit();
    }

    public static AutomationEditorPanel create(final String name)
    {
        return new AutomationEditorPanel(name);
    }

    @Override
    protected PanelNode createNodeOverride(final DocumentViewController controller)
    {
        return AutomationEditorView.create(controller, this);
    }

    /**
     * The editor is no track's own view, which a source selector's binder resolves for its track:
     * a selector brought up to date with it routes from no track.
     */
    @Override
    public void update(final SourceSelector2 target)
    {
        target.clearRoutingSource();
    }
}
