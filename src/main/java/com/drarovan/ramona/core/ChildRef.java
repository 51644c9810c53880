package com.drarovan.ramona.core;

/**
 * Names one child list of an owner: the owner and the member that holds the list. Two refs to the
 * same list are equal, so listeners registered under one can be removed under the other.
 */
public class ChildRef implements ListModel
{
  private final Group owner;
  private final Object member;

  public ChildRef(final Group owner, final Object member)
  {
    this.owner = owner;
    this.member = member;
  }

  public Group getOwner()
  {
    return owner;
  }

  public Object getMember()
  {
    return member;
  }

  /** The number of children the owner holds under the member. */
  @Override
  public int size()
  {
    return owner.getAttached(member).size();
  }

  @Override
  public Object get(final int index)
  {
    return owner.getAttached(member).get(index);
  }

  /** A child list names no current track. */
  @Override
  public Object getCurrentTrack()
  {
    return null;
  }

  @Override
  public boolean equals(final Object o)
  {
    return o instanceof ChildRef && ((ChildRef) o).owner == owner && java.util.Objects.equals(((ChildRef) o).member, member);
  }

  @Override
  public int hashCode()
  {
    return System.identityHashCode(owner) * 31 + java.util.Objects.hashCode(member);
  }
}
