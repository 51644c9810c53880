package unnamed;

/**
 * Marker type that EditorOptionsMarker and EditorStateHandler extend; it declares no members.
 */
public interface EditorMarker {
}
