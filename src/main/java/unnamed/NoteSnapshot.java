package unnamed;

/**
 * The state of a note as a drag found it, so that the drag can be measured from it.
 */
public interface NoteSnapshot
{
}
