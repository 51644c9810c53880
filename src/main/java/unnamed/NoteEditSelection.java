package unnamed;

/**
 * The selection of the notes whose events are being edited.
 */
public interface NoteEditSelection {
}
