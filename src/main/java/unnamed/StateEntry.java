package unnamed;

/**
 * An entry of the state a type's instances keep.
 */
public interface StateEntry {
}
