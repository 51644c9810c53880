/*
 * Declares no members of its own; it only extends EventFacetBase.
 */
package unnamed;

public interface Facet33 extends EventFacetBase {
}
