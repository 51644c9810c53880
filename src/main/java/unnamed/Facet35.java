/*
 * Declares no members of its own; it only extends Paintable.
 */
package unnamed;

public interface Facet35 extends Paintable {
}
