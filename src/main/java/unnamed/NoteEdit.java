package unnamed;

/**
 * TODO
 */
public interface NoteEdit {
}
