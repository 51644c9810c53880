package unnamed;

/**
 * A clip interaction state, as the timeline code reads it.
 */
public interface ClipInteractionState {
}
