/*
 * Empty subtype of WidgetFacetBase; it only provides a distinct type.
 */
package unnamed;

public interface Facet13 extends WidgetFacetBase {
}
