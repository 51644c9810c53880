/*
 * Declares no members of its own; it only extends ShapeFacetBase.
 */
package unnamed;

public interface Facet27 extends ShapeFacetBase {
}
