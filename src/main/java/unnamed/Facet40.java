/*
 * Declares no members of its own; it only extends ModelFacetBase.
 */
package unnamed;

public interface Facet40 extends ModelFacetBase {
}
