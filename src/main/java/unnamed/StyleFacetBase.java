package unnamed;

/**
 * Marker type that Facet09 and Facet34 extend; it declares no members.
 */
public interface StyleFacetBase {
}
