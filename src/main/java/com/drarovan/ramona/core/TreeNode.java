package com.drarovan.ramona.core;

import com.drarovan.base.geom.DoubleRectangle;

import unnamed.AtomObserver;
import unnamed.PaintTarget;
import unnamed.TypedTreeNode;

/**
 * A node of a layout tree: a model group with a size, the typed node it belongs to and an optional
 * observer; subclasses say what it paints through.
 */
public abstract class TreeNode extends Group
{
  private double width;
  private double height;

  protected TreeNode()
  {
  }

  protected void setBounds(final double width, final double height)
  {
    this.width = width;
    this.height = height;
  }

  public DoubleRectangle getRect()
  {
    return new DoubleRectangle(0, 0, width, height);
  }

  /**
   * Checks the node after it was built: its size must be a real, non-negative one.
   */
  public void validate()
  {
    if (!(width >= 0) || !(height >= 0)) {
      throw new IllegalStateException("invalid size " + width + " x " + height);
    }
  }

  /** Hook run while a node is built, before it is validated; a plain node has no children to set up. */
  protected void setupChildren()
  {
  }

  /** The typed node this node belongs to: its nearest typed ancestor, or null. */
  public TypedTreeNode getNode()
  {
    return findAncestor(TypedTreeNode.class);
  }

  public TypedTreeNode getTypedNode()
  {
    return getNode();
  }

  /** The group that owns this node, or null when it is not attached. */
  public Object getOwner()
  {
    return getParent();
  }

  /** The observer attached to this node, or null. */
  public AtomObserver getObserver()
  {
    return getComponent(AtomObserver.class);
  }

  public abstract PaintTarget getPaintTarget();
}
