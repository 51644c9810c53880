package unnamed;

/**
 * Marker type that Facet27 and Facet36 extend; it declares no members.
 */
public interface ShapeFacetBase {
}
