/*
 * Empty subtype of WidgetFacetBase; it only provides a distinct type.
 */
package unnamed;

public interface Facet26 extends WidgetFacetBase {
}
