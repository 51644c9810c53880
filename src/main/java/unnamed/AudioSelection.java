package unnamed;

/**
 * The selection kind of audio content on the timeline, shared by every drag action that edits them.
 */
public final class AudioSelection {

    private static final SelectionKind INSTANCE = new SelectionKind("audio_selection", (SelectionKind) null);

    private AudioSelection() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
