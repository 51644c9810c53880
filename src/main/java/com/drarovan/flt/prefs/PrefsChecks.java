package com.drarovan.flt.prefs;

import unnamed.Assert;

/**
 * Checks of the preference classes, used inside assert statements; a failed check is logged and returns false.
 */
public final class PrefsChecks
{
  private PrefsChecks()
  {
  }

  public static boolean require(final boolean condition)
  {
    return Assert.check(condition);
  }
}
