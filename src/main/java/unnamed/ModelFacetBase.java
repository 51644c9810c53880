package unnamed;

/**
 * Marker type that Facet40 and Facet49 extend; it declares no members.
 */
public interface ModelFacetBase {
}
