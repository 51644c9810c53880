package unnamed;

/**
 * Marker type that Facet10 extends; it declares no members.
 */
public interface ContainerFacetBase {
}
