package unnamed;

/**
 * A marker event, as the timeline code reads it.
 */
public interface MarkerEvent {
}
