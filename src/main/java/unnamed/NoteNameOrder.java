package unnamed;

import java.util.Comparator;

/**
 * Orders of note names.
 */
public final class NoteNameOrder
{
  /** By the first key of the range a name covers. */
  public static final Comparator<NoteName> BY_KEY = Comparator.comparingInt(NoteName::getLowKey);

  private NoteNameOrder()
  {
  }
}
