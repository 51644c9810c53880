package unnamed;

/**
 * Adds no members of its own; it only extends NoteExtension.
 */
public interface Extension43 extends NoteExtension
{
}
