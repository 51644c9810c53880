package unnamed;

/**
 * The general kinds of selection that selection descriptors refine.
 */
public final class SelectionTypes {

    /** A selected range, such as a loop region. */
    public static final SelectionDescriptor RANGE = new SelectionDescriptor("range", null);

    private SelectionTypes() {
    }
}
