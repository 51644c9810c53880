package unnamed;

/**
 * A timeline slot, as the timeline code reads it.
 */
public interface TimelineSlot {
}
