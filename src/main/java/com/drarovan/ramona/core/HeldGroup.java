package com.drarovan.ramona.core;

import unnamed.Parameter3;

/**
 * The one group a group holds under a member, as that member: a path steps through it to the
 * group it refers to (its target).
 */
public class HeldGroup extends Reference implements Member
{
  HeldGroup(final Group held, final Object key)
  {
    super(held, key);
  }

  @Override
  public String getName()
  {
    return nameOf(getKey());
  }

  @Override
  public Parameter3 getDefinition()
  {
    return getKey() instanceof Parameter3 ? (Parameter3) getKey() : null;
  }

  /** The name of a member: a relationship's own name, else the key as text. */
  static String nameOf(final Object key)
  {
    return key instanceof Parameter3 ? ((Parameter3) key).getName() : key.toString();
  }
}
