package unnamed;

/**
 * Marker type that Facet31 extends; it declares no members.
 */
public interface TextFacetBase {
}
