/*
 * Declares no members of its own; it only extends TextFacetBase.
 */
package unnamed;

public interface Facet31 extends TextFacetBase {
}
