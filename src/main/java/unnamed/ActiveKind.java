package unnamed;

/**
 * The kind of item a library context lists, and the filter that selects it.
 */
public interface ActiveKind {
    Filter getTarget();
}
