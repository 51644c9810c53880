package unnamed;

/**
 * Marker type that TimelineEditorHost extends; it declares no members.
 */
public interface EditorHostBase {
}
