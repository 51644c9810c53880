package unnamed;

/**
 * Which notes an editor lists: all of them, or only the used and the named ones.
 */
public enum NoteDisplayMode
{
  ALL_NOTES,
  USED_AND_NAMED_NOTES
}
