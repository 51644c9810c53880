package unnamed;

/**
 * Marker for the nodes a list drag acts on.
 */
public interface DragTarget {
}
