package unnamed;

/**
 * A part of an editor that hosts the editing of a track or clip.
 */
public interface EditorComponent
{
}
