package com.drarovan.ramona.core;

import java.util.AbstractList;
import java.util.List;

import unnamed.Parameter3;
import unnamed.TypeDescriptor;

/**
 * The groups a group holds under one member, as that member: an index path picks one of them,
 * and an expression counts them, in the order they were attached.
 */
public class HeldGroups extends AbstractList<Group> implements Collection2
{
  private final Object key;
  private final List<Group> held;

  HeldGroups(final Object key, final List<Group> held)
  {
    this.key = key;
    this.held = held;
  }

  @Override
  public String getName()
  {
    return HeldGroup.nameOf(key);
  }

  @Override
  public Parameter3 getDefinition()
  {
    return key instanceof Parameter3 ? (Parameter3) key : null;
  }

  @Override
  public int size()
  {
    return held.size();
  }

  @Override
  public Group get(final int index)
  {
    return held.get(index);
  }

  /** The type of the groups the member declares, or null where it declares none. */
  @Override
  public TypeDescriptor getDescriptor()
  {
    final unnamed.TypeRef type = key instanceof Parameter3 ? ((Parameter3) key).getTargetTypeRef() : null;
    return type == null ? null : type.getDescriptor();
  }
}
