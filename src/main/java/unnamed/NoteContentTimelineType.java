package unnamed;

/**
 * The type of note content timelines, as the parameters that refer to one name it.
 */
public final class NoteContentTimelineType {

    public static final NoteContentTimelineType INSTANCE = new NoteContentTimelineType();

    private NoteContentTimelineType() {
    }

    /** The class of the objects of this type. */
    public Class getObjectClass() {
        return ContentTimeline.class;
    }
}
