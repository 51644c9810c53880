package unnamed;

/**
 * Where the lanes of a container are drawn.
 */
public interface DrawTarget {
}
