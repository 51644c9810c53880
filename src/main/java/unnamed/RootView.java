package unnamed;

/**
 * The view of a document root that its descriptor gives.
 */
public interface RootView {
}
