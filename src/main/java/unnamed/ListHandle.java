package unnamed;

/**
 * A handle to a list of a library context, telling which context it belongs to.
 */
public interface ListHandle {
    Object getTarget();
}
