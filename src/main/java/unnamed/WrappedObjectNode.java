package unnamed;

/**
 * Object node that wraps its subject in an ObjectHandle.
 */
public class WrappedObjectNode extends ObjectNode
{
    public WrappedObjectNode (final Object object)
    {
        super (new ObjectHandle (object));
    }


    public WrappedObjectNode (final Object subject, final Object object)
    {
        super (new ObjectHandle (subject), object);
    }
}
