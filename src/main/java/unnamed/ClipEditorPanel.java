package unnamed;

/**
 * The clip editor panel of a window layout: its view (ClipEditorView) is the window's clip editor,
 * where a clip opened in the arranger is edited.
 */
public class ClipEditorPanel extends AbstractView implements PanelItem
{
    protected ClipEditorPanel(final String name)
    {
        setTitle(name);
        completeInit();
    }

    public static ClipEditorPanel create(final String name)
    {
        return new ClipEditorPanel(name);
    }

    @Override
    protected PanelNode createNodeOverride(final DocumentViewController controller)
    {
        return ClipEditorView.create(controller, this);
    }
}
