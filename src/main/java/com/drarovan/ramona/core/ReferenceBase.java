package com.drarovan.ramona.core;

/**
 * The reference base kind, named by the accessors that return it: a handle on one member of one
 * owner.
 */
public class ReferenceBase extends Handle
{
  protected ReferenceBase(final Object owner, final Object member)
  {
    super(owner, member);
  }
}
