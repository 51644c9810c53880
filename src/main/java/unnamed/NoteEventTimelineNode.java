package unnamed;

/**
 * A timeline node of note events.
 */
public interface NoteEventTimelineNode {
}
