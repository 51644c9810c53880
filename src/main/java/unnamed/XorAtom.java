package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A logic atom whose output is the exclusive or of its inputs.
 */
public class XorAtom extends Group
{
  private static XorAtom shared;

  /** The one XorAtom that all users share, made on first use. */
  public static synchronized XorAtom getShared()
  {
    if (shared == null) {
      shared = new XorAtom();
    }
    return shared;
  }

  public XorAtom()
  {
  }
}
