/*
 * Declares no members of its own; it only extends ContainerFacetBase.
 */
package unnamed;

public interface Facet10 extends ContainerFacetBase {
}
