/*
 * Empty subtype of StyleFacetBase; it only provides a distinct type.
 */
package unnamed;

public interface Facet34 extends StyleFacetBase {
}
