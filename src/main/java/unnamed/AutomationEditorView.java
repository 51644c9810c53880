package unnamed;

/**
 * The view of the automation editor panel. It offers the edit commands the capabilities of the focused editor allow.
 */
public class AutomationEditorView extends PanelView
{
    protected AutomationEditorView()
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
