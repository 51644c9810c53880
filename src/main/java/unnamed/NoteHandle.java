package unnamed;

/**
 * A note of a clip element, as selections hold it.
 */
public interface NoteHandle {
}
