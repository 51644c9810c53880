package unnamed;

/**
 * A lane that shows note events on a timeline.
 */
public abstract class NoteEventTimelineNode extends Lane {
}
