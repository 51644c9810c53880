package unnamed;

/**
 * The fallback form of a handle, seen as a view.
 */
public interface FallbackView {
}
