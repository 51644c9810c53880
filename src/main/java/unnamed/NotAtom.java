package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A logic atom that negates its input.
 */
public class NotAtom extends Group
{
  private static NotAtom shared;

  /** The one NotAtom that all users share, made on first use. */
  public static synchronized NotAtom getDefault()
  {
    if (shared == null) {
      shared = new NotAtom();
    }
    return shared;
  }

  public NotAtom()
  {
  }
}
