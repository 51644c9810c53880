/*
 * Declares no members of its own; it only extends WidgetFacetBase.
 */
package unnamed;

public interface Facet02 extends WidgetFacetBase {
}
