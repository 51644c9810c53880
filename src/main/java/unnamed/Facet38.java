/*
 * Declares no members of its own; it only extends Item.
 */
package unnamed;

public interface Facet38 extends Item {
}
