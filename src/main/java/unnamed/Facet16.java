/*
 * Declares no members of its own; it only extends the core Context2.
 */
package unnamed;

public interface Facet16 extends com.drarovan.ramona.core.Context2 {
}
