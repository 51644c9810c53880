package unnamed;

/**
 * The model of note expressions a behaviour edits.
 */
public interface ExpressionModel {

    boolean isSupported();

    boolean supportsClip(ClipElement clip);

    /** Whether the host accepts the clip spec (a ClipSpec). */
    boolean accepts(NoteHost host, Object clip);
}
