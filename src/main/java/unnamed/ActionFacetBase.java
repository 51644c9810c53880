package unnamed;

/**
 * Marker type that Facet18, Facet20 and Facet29 extend; it declares no members.
 */
public interface ActionFacetBase {
}
