package unnamed;

/**
 * Which pitches a transpose moves onto: every pitch, or only the used and named notes.
 */
public enum NoteFilterMode {
    ALL_NOTES,
    USED_AND_NAMED_NOTES
}
