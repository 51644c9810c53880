package com.drarovan.ramona.core;

import unnamed.EnumParameter;
import unnamed.StringParameter;

/**
 * Listens to the attribute changes of a node. Each hook is told just before an attribute of that
 * kind changes; a subclass overrides the hooks for the kinds it follows, the others ignore the
 * change.
 */
public abstract class ChangeListenerBase implements NodeListener
{
  public void aboutToChangeAttributeValue(final StringParameter parameter, final Group group, final String value)
  {
  }

  public void aboutToChangeAttributeValue(final EnumParameter parameter, final Group group, final EnumValue value)
  {
  }
}
