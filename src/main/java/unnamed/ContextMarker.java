package unnamed;

/**
 * A context that a view is shown in.
 */
public interface ContextMarker {
}
