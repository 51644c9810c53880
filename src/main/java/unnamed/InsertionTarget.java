package unnamed;

/**
 * Where a drop or paste would insert its content, as previewed while dragging.
 */
public interface InsertionTarget {
}
