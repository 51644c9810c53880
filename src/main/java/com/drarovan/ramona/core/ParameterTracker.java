package com.drarovan.ramona.core;

/**
 * Tracks the parameters of one owner under the member that holds them.
 */
public class ParameterTracker
{
  private final Group owner;
  private final Object member;

  public ParameterTracker(final Group owner, final Object member)
  {
    assert owner != null;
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
}
