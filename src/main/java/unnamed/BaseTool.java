package unnamed;

/**
 * Base of the editor tools: a tool is active or not, works on the item under the pointer and on
 * its target, and gives the action that a click runs. Tools are ordered by their tool order.
 */
public abstract class BaseTool extends Component
{
  private boolean active;
  private Object hoveredItem;
  private Object target;

  protected BaseTool()
  {
  }

  public boolean isActive()
  {
    return active;
  }

  public void setActive(final boolean active)
  {
    this.active = active;
  }

  /** Shows the tool's current state again. */
  public void refresh()
  {
    repaint();
  }

  public Object getHoveredItem()
  {
    return hoveredItem;
  }

  public void setHoveredItem(final Object item)
  {
    if (item != hoveredItem) {
      hoveredItem = item;
      refresh();
    }
  }

  public Object getTarget()
  {
    return target;
  }

  public void setTarget(final Object target)
  {
    this.target = target;
  }

  /** The nearest enclosing component of the given controller type. */
  public Object findController(final Class type)
  {
    return findAncestor(type);
  }

  protected abstract ClipEditorModel getEditorModel();

  protected abstract PanelHost resolvePanelHost(DocumentViewController controller);

  /** The action a click at the given point runs, or null when the click does nothing. */
  protected abstract NamedConsumerWidget createClickAction(double x, double y, InputModifiers modifiers);

  protected abstract void showClipPanel();

  protected abstract void paintContent(Surface surface, double x, double y);

  protected abstract int getToolOrder();
}
