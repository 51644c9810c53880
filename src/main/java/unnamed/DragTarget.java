package unnamed;

/**
 * TODO
 */
public interface DragTarget {
}
