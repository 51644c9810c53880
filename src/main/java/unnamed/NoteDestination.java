package unnamed;

/**
 * An output destination that takes notes.
 */
public interface NoteDestination extends Destination
{
}
