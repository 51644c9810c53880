package unnamed;

/**
 * TODO
 */
public interface NoteTemplate {
}
