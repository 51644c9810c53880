package unnamed;

/**
 * An item a timeline edit reaches: a filter or an item of the timeline. A renderer places a note
 * against it (NoteLayerRenderer.startPosition).
 */
public interface ItemTarget {
}
