package unnamed;

/**
 * A note layer renderer, as the timeline code reads it.
 */
public interface NoteLayerRenderer {
}
