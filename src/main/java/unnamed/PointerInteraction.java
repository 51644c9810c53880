package unnamed;

/**
 * A pointer interaction, as the timeline code reads it.
 */
public interface PointerInteraction {
}
