package unnamed;

/**
 * The selection kind of audio events in the detail editor, shared by every drag action that edits them.
 */
public final class AudioEventDetailSelectionKind {

    private static final SelectionKind INSTANCE = new SelectionKind("audio_event_detail_selection", (SelectionKind) null);

    private AudioEventDetailSelectionKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
