/*
 * Adds nothing to Facet42, so it inherits WidgetFacetBase unchanged.
 */
package unnamed;

public interface Facet41 extends Facet42 {
}
