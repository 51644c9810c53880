package unnamed;

/**
 * Marker for what inserted notes are made from: a clip, a parameter or an event.
 */
public interface NoteSpec {
}
