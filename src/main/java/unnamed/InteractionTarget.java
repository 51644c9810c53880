package unnamed;

/**
 * An interaction target, as the timeline code reads it.
 */
public interface InteractionTarget {
}
