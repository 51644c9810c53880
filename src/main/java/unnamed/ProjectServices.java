package unnamed;

/**
 * The services of a project: the library its library tools add entries to (TrackListContext), and
 * for note routing the note editor that notes go to when a clip is hosted, and the one they go to
 * otherwise.
 */
public interface ProjectServices extends TrackListContext {

   AbstractNoteEditor getHostTarget();

   AbstractNoteEditor getDefaultTarget();
}
