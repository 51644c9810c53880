/*
 * A marker interface: an editor component that adds no members.
 */
package unnamed;

public interface TrackEditorHost extends EditorComponent
{
}
