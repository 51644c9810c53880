package unnamed;

/**
 * Marker type that Facet06 extends; it declares no members.
 */
public interface InputFacetBase {
}
