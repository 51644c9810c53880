package unnamed;

/**
 * Something a control can be mapped to.
 */
public interface ControlTarget {
}
