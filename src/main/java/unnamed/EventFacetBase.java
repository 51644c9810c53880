package unnamed;

/**
 * Marker type that Facet33, Facet39 and Facet43 extend; it declares no members.
 */
public interface EventFacetBase {
}
