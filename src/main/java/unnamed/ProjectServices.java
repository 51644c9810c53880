package unnamed;

/**
 * The services of a project that note routing uses: the note editor that notes go to when a clip
 * is hosted, and the one they go to otherwise.
 */
public interface ProjectServices {

   AbstractNoteEditor getHostTarget();

   AbstractNoteEditor getDefaultTarget();
}
