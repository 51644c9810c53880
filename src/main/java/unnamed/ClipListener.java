package unnamed;

/**
 * Marker type that ClipEditorListener, ClipLaneListener and ClipListenerExtension extend; it declares no members.
 */
public interface ClipListener {
}
