package unnamed;

/**
 * The shape of a selection made from pasted or copied items.
 */
public interface SelectionShape {
}
