package unnamed;

/**
 * Adds no members of its own and extends RuntimeTarget alone.
 */
public interface RuntimeTargetView extends RuntimeTarget {

}
