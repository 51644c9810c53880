/*
 * Marker interface adding nothing beyond what ShapeFacetBase already declares.
 */
package unnamed;

public interface Facet36 extends ShapeFacetBase {
}
