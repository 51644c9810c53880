package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * A node of a layout tree (TreeGroup, the session objects): a widget node with a size, the typed
 * node it belongs to, the owner it hangs under and an optional observer; subclasses say what it
 * paints through. Not the ramona.core.TreeNode that the container devices hand out.
 */
public abstract class TreeNode extends AbstractTimelineBase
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

  /** Checks the node after it was built: besides the component's rules, its size must be a real, non-negative one. */
  @Override
  public void validate() throws InvariantFailedException
  {
    super.validate();
    if (!(width >= 0) || !(height >= 0)) {
      throw new InvariantFailedException("invalid size " + width + " x " + height);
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

  /** The node this node hangs under, or null when it is not attached. */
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
