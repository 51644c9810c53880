/*
 * Declares no members of its own; it only extends ValueFacetBase.
 */
package unnamed;

public interface Facet44 extends ValueFacetBase {
}
