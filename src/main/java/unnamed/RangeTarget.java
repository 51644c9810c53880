package unnamed;

/**
 * The target a ranged parameter acts on. It adds no members of its own.
 */
public interface RangeTarget {
}
