package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

/**
 * Base of the objects of a document's persistent model (such as the project document): a group
 * whose children are the objects attached to it.
 */
public abstract class DocumentObjectBase extends Group
{
    protected DocumentObjectBase()
    {
    }

    /** The objects held by this one, in the order they were attached. */
    public List children()
    {
        return getAllAttached();
    }

    /** The child at the index, in the order of children(). */
    public Object childAt(final int index)
    {
        return children().get(index);
    }
}
