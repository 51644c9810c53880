package unnamed;

/**
 * The note modes that a route builder asks a note editor for, under the names the routing uses;
 * they are the note filter modes (NoteFilterMode).
 */
public final class RoutingMode {
    public static final NoteFilterMode ALL_NOTES = NoteFilterMode.ALL_NOTES;
    public static final NoteFilterMode USED_AND_NAMED_NOTES = NoteFilterMode.USED_AND_NAMED_NOTES;

    private RoutingMode() {
    }
}
