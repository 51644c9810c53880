package unnamed;

/**
 * The state of a preview, kept in the document so that a node holding it is known to be a
 * preview (and routable as one). A node that is itself a preview (a track group of the preview
 * player) may carry it too, so it is an interface (TrackMapper asks a track group whether it is one).
 */
public interface PreviewState {

    /** A new preview state, held in the document as a group of its own. */
    static PreviewState create() {
        return new PreviewStateNode();
    }

    int getVersion();

    void setVersion(int version);
}
