package unnamed;

/**
 * A note style, as the timeline code reads it. The note renderers take it as the source of the
 * crossing times they draw at.
 */
public interface NoteStyle extends CrossingSource {
}
