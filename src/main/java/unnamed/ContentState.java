package unnamed;

/**
 * The stored state of a clipboard target in a preset: the id of the target it belongs to.
 */
public class ContentState
{
    private Object id;

    public ContentState()
    {
    }

    public void setId(final Object id)
    {
        this.id = id;
    }
}
