/*
 * Marker type that adds nothing beyond EditorStateHandler.
 */
package unnamed;

public interface Marker4 extends EditorStateHandler
{
}
