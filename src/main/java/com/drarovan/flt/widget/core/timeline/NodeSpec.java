package com.drarovan.flt.widget.core.timeline;

/**
 * Type singleton of NodeHandle: it answers an object seen as a NodeHandle, and fails when the object is not one.
 */
public class NodeSpec
{
  public static final NodeSpec INSTANCE = new NodeSpec();

  private NodeSpec()
  {
  }

  public Class getInstanceClass()
  {
    return NodeHandle.class;
  }

  public Object wrap(Object object)
  {
    return NodeHandle.class.cast(object);
  }
}
