/*
 * Adds nothing to Facet50, so it inherits Facet51 and Item.
 */
package unnamed;

public interface Facet05 extends Facet50 {
}
