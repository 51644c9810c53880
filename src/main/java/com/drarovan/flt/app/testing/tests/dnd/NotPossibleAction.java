/*
 * Expected action written as not-possible; it matches only the identical instance, not another
 * object of this class.
 */
package com.drarovan.flt.app.testing.tests.dnd;

final class NotPossibleAction extends ExpectedAction
{
  NotPossibleAction()
  {
  }

  @Override
  public String toString()
  {
    return "not-possible";
  }

  @Override
  protected boolean matches(ExpectedAction e)
  {
    return e == this;
  }
}
