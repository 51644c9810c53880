package com.drarovan.flt.prefs;

import unnamed.Assert;

/**
 * Preconditions checked inside assert statements; a failed one is logged and returns false.
 */
public final class Preconditions
{
  private Preconditions()
  {
  }

  public static boolean check(final boolean condition)
  {
    return Assert.check(condition);
  }
}
