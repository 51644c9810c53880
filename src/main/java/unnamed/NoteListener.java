package unnamed;

/**
 * A note listener, as the timeline code reads it.
 */
public interface NoteListener {
}
