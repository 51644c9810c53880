package unnamed;

/**
 * The selection kind of the beat markers of a clip, shared by every drag action that edits them.
 */
public final class BeatMarkerClipSelectionKind {

    private static final SelectionKind INSTANCE = new SelectionKind("beat_marker_clip_selection", (SelectionKind) null);

    private BeatMarkerClipSelectionKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
