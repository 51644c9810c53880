package unnamed;

/**
 * Something notes can be read from.
 */
public interface NoteAccess {
}
