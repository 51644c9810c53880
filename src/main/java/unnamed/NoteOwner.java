package unnamed;

/**
 * Owns note steps; a note collector takes only the steps of one owner.
 */
public interface NoteOwner
{
}
