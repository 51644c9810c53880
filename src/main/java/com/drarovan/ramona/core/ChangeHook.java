package com.drarovan.ramona.core;

import unnamed.PropertyTarget;

/**
 * Told just before a property of a node changes; a subclass overrides the hook to react.
 */
public abstract class ChangeHook implements NodeListener
{
  protected ChangeHook()
  {
  }

  protected void aboutToChangeProperty(final PropertyTarget target, final Gig owner)
  {
  }
}
