package unnamed;

/**
 * A plain note source (a parameter's content or a document event) taken as an editable range.
 * Such a source carries no block override of its own, so its edits respect a blocked clip.
 */
public final class NoteSpecRange implements EventRange {
    private final NoteSpec spec;

    private NoteSpecRange(final NoteSpec spec) {
        this.spec = spec;
    }

    /** The spec itself when it is already a range, else the spec wrapped as one. */
    public static EventRange of(final NoteSpec spec) {
        return spec instanceof EventRange ? (EventRange)spec : new NoteSpecRange(spec);
    }

    /** The source the notes are made from. */
    public NoteSpec getSpec() {
        return this.spec;
    }

    @Override
    public boolean overridesBlock() {
        return false;
    }
}
