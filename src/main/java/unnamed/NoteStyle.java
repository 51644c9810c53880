package unnamed;

/**
 * A note style, as the timeline code reads it.
 */
public interface NoteStyle {
}
