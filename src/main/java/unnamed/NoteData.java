package unnamed;

/**
 * A note data, as the timeline code reads it.
 */
public interface NoteData {
}
