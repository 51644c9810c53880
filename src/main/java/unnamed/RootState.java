package unnamed;

/**
 * The state of a document root that its descriptor gives.
 */
public interface RootState {
}
