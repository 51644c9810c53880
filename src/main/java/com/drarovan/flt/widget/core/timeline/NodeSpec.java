package com.drarovan.flt.widget.core.timeline;

/**
 * Type singleton of NodeHandle: it answers an object seen as a NodeHandle, and fails when the object is not one.
 */
public class NodeSpec extends TitleAreaWidget
{
  public static final NodeSpec INSTANCE = new NodeSpec();

  private NodeSpec()
  {
    super("node_handle", 0);
  }

  @Override
  protected Class instanceClass()
  {
    return NodeHandle.class;
  }

  @Override
  public Class getInstanceClass()
  {
    return NodeHandle.class;
  }

  @Override
  public Object wrap(Object object)
  {
    return NodeHandle.class.cast(object);
  }
}
