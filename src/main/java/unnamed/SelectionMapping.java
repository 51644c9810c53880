package unnamed;

/**
 * Maps the objects of a selection to the objects that take their place after a change, such as copies.
 */
public class SelectionMapping {
    /** Maps each object to itself. */
    public static final SelectionMapping IDENTITY = new SelectionMapping();

    /**
     * The object that stands for the given one after the change.
     */
    public Object map(final Object object) {
        return object;
    }
}
