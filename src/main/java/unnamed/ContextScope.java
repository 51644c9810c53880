package unnamed;

/**
 * The scope a context gives the objects in it: the descriptor side of a device level. It adds no
 * members of its own.
 */
public interface ContextScope {
}
