package unnamed;

/**
 * Marker for the items a core object stands for.
 */
public interface CoreItem {
}
