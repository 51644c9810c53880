package unnamed;

/**
 * Marker type that ScrollTarget and ScrollableView extend; it declares no members.
 */
public interface ScrollBase {
}
