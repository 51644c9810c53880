package unnamed;

/**
 * TODO
 */
public class NoteEdits {
}
