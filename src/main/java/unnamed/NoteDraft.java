package unnamed;

/**
 * Marker for notes drawn by the user, ready to insert.
 */
public interface NoteDraft extends NoteSpec {
}
