package unnamed;

/**
 * The selection kind of audio events, shared by every drag action that edits them.
 */
public final class AudioEventSelectionKind {

    private static final SelectionKind INSTANCE = new SelectionKind("audio_event_selection", (SelectionKind) null);

    private AudioEventSelectionKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }

    /** Called once by the module initializer, with the other selection kinds. */
    public static void register() {
        SelectionKinds.register(AudioEventSelectionKind.class);
    }
}
