package com.drarovan.flt.prefs;

import unnamed.Assert;

/**
 * Checks used inside assert statements; a failed check is logged and returns false.
 */
public final class Checks
{
  private Checks()
  {
  }

  public static boolean check(final boolean condition)
  {
    return Assert.check(condition);
  }
}
