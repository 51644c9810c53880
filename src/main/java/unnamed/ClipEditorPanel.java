package unnamed;

/**
 * The clip editor panel of a window layout.
 */
public class ClipEditorPanel extends AbstractPanelEntry implements PanelItem
{
    protected ClipEditorPanel(final String name)
    {
        super(name);
    }

    public static ClipEditorPanel create(final String name)
    {
        return new ClipEditorPanel(name);
    }
}
