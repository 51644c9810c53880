package com.drarovan.ramona.core;

/**
 * Names one attribute of one object, such as the label of a string value, for change records and
 * change events.
 */
public class AttributeHandle
{
  private final Object owner;
  private final Object attribute;

  public AttributeHandle(final Object owner, final Object attribute)
  {
    this.owner = owner;
    this.attribute = attribute;
  }

  public Object getOwner()
  {
    return owner;
  }

  public Object getAttribute()
  {
    return attribute;
  }
}
