package unnamed;

/**
 * An interaction event, as the timeline code reads it.
 */
public interface InteractionEvent {
    long getLongWidth();
}
