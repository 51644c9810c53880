package unnamed;

/**
 * Where notes are edited: it resizes a note, and the other selected notes with it.
 */
public interface NoteEditTarget
{
  /**
   * Moves the end of the note to newEnd, the snapped form of the pointer position, and the ends
   * of the other notes of the selection by as much; the snapshot is the note as the drag found it.
   */
  void resizeNote(NoteItem note, double newEnd, double position, Object selection, NoteSnapshot initial);
}
