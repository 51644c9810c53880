/*
 * Declares no members; it only gives EditorHost a distinct automation type.
 */
package unnamed;

public interface AutomationEditorHost extends EditorHost
{
}
