package unnamed;

/**
 * A dismiss event, as the timeline code reads it.
 */
public interface DismissEvent {
}
