/*
 * Expected action written as not-implemented; it matches only the identical instance, not another
 * object of this class.
 */
package com.drarovan.flt.app.testing.tests.dnd;

final class NotImplementedAction extends ExpectedAction
{
  NotImplementedAction()
  {
  }

  @Override
  public String toString()
  {
    return "not-implemented";
  }

  @Override
  protected boolean matches(ExpectedAction e)
  {
    return e == this;
  }
}
