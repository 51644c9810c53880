package com.drarovan.ramona.core;

import java.util.Objects;

/**
 * Names one member of one owner, such as the item list of a container, in the notices that
 * listeners of that member receive. Two handles of the same owner and member are equal.
 */
public class Handle
{
  private final Object owner;
  private final Object member;

  public Handle(final Object owner, final Object member)
  {
    this.owner = owner;
    this.member = member;
  }

  public Object getOwner()
  {
    return owner;
  }

  public Object getMember()
  {
    return member;
  }

  @Override
  public boolean equals(final Object o)
  {
    return o instanceof Handle && ((Handle) o).owner == owner && Objects.equals(((Handle) o).member, member);
  }

  @Override
  public int hashCode()
  {
    return System.identityHashCode(owner) * 31 + Objects.hashCode(member);
  }
}
