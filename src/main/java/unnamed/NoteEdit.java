package unnamed;

/**
 * An edit applied to notes, which paints what it changes.
 */
public interface NoteEdit extends PainterDelegate {
}
