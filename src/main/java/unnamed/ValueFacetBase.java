package unnamed;

/**
 * Marker type that Facet14 and Facet44 extend; it declares no members.
 */
public interface ValueFacetBase {
}
