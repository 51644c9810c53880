package unnamed;

/**
 * Marker type that Facet25 extends; it declares no members.
 */
public interface ListFacetBase {
}
