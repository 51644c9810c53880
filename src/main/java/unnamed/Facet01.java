/*
 * Declares no members of its own; it only extends NodeFacetBase.
 */
package unnamed;

public interface Facet01 extends NodeFacetBase {
}
