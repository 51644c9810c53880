/*
 * A marker type that adds no members to EditorMarker.
 */
package unnamed;

public interface EditorOptionsMarker extends EditorMarker {}
