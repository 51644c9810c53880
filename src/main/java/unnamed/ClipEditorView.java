package unnamed;

/**
 * The view of the clip editor panel. It offers the edit commands the capabilities of the focused editor allow.
 */
public class ClipEditorView extends PanelView
{
    protected ClipEditorView()
    {
    }

    public EditCapabilities getCapabilities()
    {
        return capabilities;
    }

    public void setCapabilities(final EditCapabilities capabilities)
    {
        this.capabilities = capabilities;
    }

    public void clearCapabilities()
    {
        capabilities = null;
    }

    private EditCapabilities capabilities;
}
