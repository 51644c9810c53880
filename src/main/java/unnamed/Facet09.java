/*
 * Declares no members of its own; it only extends StyleFacetBase.
 */
package unnamed;

public interface Facet09 extends StyleFacetBase {
}
