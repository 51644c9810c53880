package unnamed;

/**
 * A modulation target that is local to its device; its automation lane is always absolute.
 */
public interface LocalTarget {
}
