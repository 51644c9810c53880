/*
 * Adds no members to ClipListener; it serves only as a distinct type.
 */
package unnamed;

public interface ClipEditorListener extends ClipListener
{

}
