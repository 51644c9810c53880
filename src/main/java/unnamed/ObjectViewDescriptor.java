package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The type descriptor of the object views; each view finds itself through the single instance.
 */
public class ObjectViewDescriptor extends DetectorBase
{
    public static final ObjectViewDescriptor INSTANCE = new ObjectViewDescriptor();

    private ObjectViewDescriptor()
    {
        super("object_view_descriptor", 0);
    }

    /**
     * The object given, as an instance of this type.
     */
    public Object resolve(final Context2 object)
    {
        return asInstance(object);
    }
}
