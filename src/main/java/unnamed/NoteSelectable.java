/*
 * Marker interface that adds nothing to ClipInteraction.
 */
package unnamed;

public interface NoteSelectable extends ClipInteraction
{
}
