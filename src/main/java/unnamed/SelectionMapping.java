package unnamed;

/**
 * Maps the objects of a selection to the objects that take their place after a change, such as copies.
 */
public class SelectionMapping implements ModuleResolver {
    /** Maps each object to itself. */
    public static final SelectionMapping IDENTITY = new SelectionMapping();

    /**
     * The object that stands for the given one after the change.
     */
    public Object map(final Object object) {
        return object;
    }

    /** The same as map: the object that stands for the given one after the change. */
    @Override
    public Object resolve(final Object object) {
        return map(object);
    }
}
