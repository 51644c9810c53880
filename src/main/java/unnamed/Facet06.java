/*
 * Declares no members of its own; it only extends InputFacetBase.
 */
package unnamed;

public interface Facet06 extends InputFacetBase {
}
