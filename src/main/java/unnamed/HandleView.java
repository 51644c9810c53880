package unnamed;

/**
 * An object seen as the view of a handle.
 */
public interface HandleView {
}
