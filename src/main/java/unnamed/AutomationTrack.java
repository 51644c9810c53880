package unnamed;

/**
 * An automation track, as the timeline code reads it.
 */
public interface AutomationTrack {
}
