/*
 * Marker interface adding nothing beyond what LayoutFacetBase already declares.
 */
package unnamed;

public interface Facet48 extends LayoutFacetBase {
}
