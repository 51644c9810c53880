package unnamed;

/**
 * The region a selection of pasted or copied items covers.
 */
public interface SelectionRegion {
}
