package unnamed;

/**
 * TODO
 */
public interface NoteEntry {
}
