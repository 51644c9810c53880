/*
 * Declares no members; it only gives Interaction a separate type.
 */
package unnamed;

public interface InteractionFacet extends Interaction {
}
