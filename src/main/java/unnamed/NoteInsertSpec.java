package unnamed;

/**
 * What the notes or blocks of a time range are handed to: a renderer that paints them, or one
 * that hit-tests or collects them.
 */
public interface NoteInsertSpec extends NoteSpec {
}
