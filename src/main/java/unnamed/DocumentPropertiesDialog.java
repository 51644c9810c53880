package unnamed;

/**
 * The dialog that shows and edits the properties of a document. show opens it over the owner widget.
 */
public class DocumentPropertiesDialog
{
    protected DocumentPropertiesDialog(final com.drarovan.flt.document.core.iface.ProjectDocument target)
    {
        this.target = target;
    }

    public static DocumentPropertiesDialog create(final com.drarovan.flt.document.core.iface.ProjectDocument target)
    {
        return new DocumentPropertiesDialog(target);
    }

    public com.drarovan.flt.document.core.iface.ProjectDocument getTarget()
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

    private final com.drarovan.flt.document.core.iface.ProjectDocument target;
    private Object owner;
}
