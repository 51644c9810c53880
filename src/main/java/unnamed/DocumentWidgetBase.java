package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;

/**
 * Base of the widgets that show a document's track group: it holds the group, its child widget
 * groups, and checks its state when children attach.
 */
public abstract class DocumentWidgetBase extends WidgetGroup
{
  private GroupTrack group;
  private boolean initialized;

  protected DocumentWidgetBase()
  {
  }

  protected void initWidget(final GroupTrack group)
  {
    this.group = group;
  }

  /** Sets the widget's defaults: it is visible and enabled. */
  protected void initDefaults()
  {
    setVisible(true);
    setEnabled(true);
  }

  protected void completeInit()
  {
    validateState();
    initialized = true;
  }

  public boolean isInitialized()
  {
    return initialized;
  }

  public GroupTrack getGroup()
  {
    return group;
  }

  /** Adds the child; a child widget group goes through the attach hook, any other child is only checked. */
  public void addChild(final WidgetNode node)
  {
    super.addChild(node);
    final Object child = node;
    if (child instanceof WidgetGroup)
      attachChild((WidgetGroup) child);
    else
      validateState();
  }

  /** Hook run when a child widget group is attached. */
  protected void attachChild(final WidgetGroup child)
  {
    validateState();
  }

  /** Checks the widget's state; the base widget needs its group. */
  protected void validateState()
  {
    assert Assertions3.checkState(group != null);
  }
}
