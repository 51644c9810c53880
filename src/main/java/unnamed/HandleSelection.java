package unnamed;

/**
 * The items a routing chooser has selected, in order; a chooser follows the first of them.
 */
public interface HandleSelection {

    boolean hasSelection();

    /** The selected item at the index. */
    Object getSelected(int index);
}
