/*
 * Declares no members of its own; it only extends ListFacetBase.
 */
package unnamed;

public interface Facet25 extends ListFacetBase {
}
