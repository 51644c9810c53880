package unnamed;

/**
 * The dialog that saves the project of a document pane as a template. show opens it over the owner widget.
 */
public class SaveAsTemplateDialog
{
    protected SaveAsTemplateDialog(final DocumentPane target)
    {
        this.target = target;
    }

    public static SaveAsTemplateDialog create(final DocumentPane target)
    {
        return new SaveAsTemplateDialog(target);
    }

    public DocumentPane getTarget()
    {
        return target;
    }

    public Object getOwner()
    {
        return owner;
    }

    public boolean isShown()
    {
        return owner != null;
    }

    public void show(final Object owner)
    {
        this.owner = owner;
    }

    public void close()
    {
        owner = null;
    }

    private final DocumentPane target;
    private Object owner;
}
