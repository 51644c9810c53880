package unnamed;

/**
 * The host of a value seen as a view.
 */
public interface ValueHostView {
}
