package unnamed;

/**
 * Marker type that Facet04, Facet19, Facet28 and the others extend; it declares no members.
 */
public interface LayoutFacetBase {
}
