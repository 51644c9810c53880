/*
 * Declares no members of its own; it only extends ActionFacetBase.
 */
package unnamed;

public interface Facet29 extends ActionFacetBase {
}
