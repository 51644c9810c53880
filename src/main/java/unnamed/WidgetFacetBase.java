package unnamed;

/**
 * Marker type that Facet02, Facet03, Facet13 and the others extend; it declares no members.
 */
public interface WidgetFacetBase {
}
