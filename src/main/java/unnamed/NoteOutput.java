package unnamed;

/**
 * The note output of a track, which devices that take notes can be routed to.
 */
public interface NoteOutput
{
}
