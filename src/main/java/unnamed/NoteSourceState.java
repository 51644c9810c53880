package unnamed;

/**
 * The state of an active note source; there is one, shared by every note editor.
 */
public final class NoteSourceState implements SourceState {

    private static final NoteSourceState INSTANCE = new NoteSourceState();

    private NoteSourceState() {
    }

    public static NoteSourceState instance() {
        return INSTANCE;
    }
}
