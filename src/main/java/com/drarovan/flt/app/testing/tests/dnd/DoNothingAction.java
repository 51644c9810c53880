/*
 * Expected action written as do-nothing; it matches only the identical instance, not another
 * object of this class.
 */
package com.drarovan.flt.app.testing.tests.dnd;

final class DoNothingAction extends ExpectedAction
{
  DoNothingAction()
  {
  }

  @Override
  public String toString()
  {
    return "do-nothing";
  }

  @Override
  protected boolean matches(ExpectedAction e)
  {
    return e == this;
  }
}
