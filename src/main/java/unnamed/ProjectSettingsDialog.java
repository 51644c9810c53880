package unnamed;

/**
 * The dialog of the settings of the project shown in a document pane. show opens it over the owner widget.
 */
public class ProjectSettingsDialog
{
    protected ProjectSettingsDialog(final DocumentPane target)
    {
        this.target = target;
    }

    public static ProjectSettingsDialog create(final DocumentPane target)
    {
        return new ProjectSettingsDialog(target);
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
