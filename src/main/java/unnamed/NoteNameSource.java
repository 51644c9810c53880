package unnamed;

/**
 * Something that names the keys of its instrument.
 */
public interface NoteNameSource
{
  int getNoteNameCount();

  NoteName getNoteName(int index);
}
