/*
 * Empty subtype of LayoutFacetBase; it only provides a distinct type.
 */
package unnamed;

public interface Facet19 extends LayoutFacetBase {
}
