package unnamed;

/**
 * The selection kind of the clips of audio events, shared by every drag action that edits them.
 */
public final class AudioEventClipSelectionKind {

    private static final SelectionKind INSTANCE = new SelectionKind("audio_event_clip_selection", (SelectionKind) null);

    private AudioEventClipSelectionKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
