package unnamed;

/**
 * A step of a note sequence: its owner and its index in the note groups.
 */
public interface NoteStep
{
  NoteOwner getOwner();

  int getIndex();
}
