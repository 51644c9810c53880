package unnamed;

/**
 * Marker type that Facet01 extends; it declares no members.
 */
public interface NodeFacetBase {
}
