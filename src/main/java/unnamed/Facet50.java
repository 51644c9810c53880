/*
 * Adds nothing to Facet51, so it inherits Item through it.
 */
package unnamed;

public interface Facet50 extends Facet51 {
}
