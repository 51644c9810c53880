package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * An entry of a selection container that shows parameters of the current node: its id and label,
 * the node it shows, and the factory of its widget.
 */
public class ParameterEntry implements EntryHandle
{
  private final String id;
  private final EntryWidgetFactory widgetFactory;
  private String label;
  private TypedNode target;
  private int revision;

  protected ParameterEntry(final String id, final EntryWidgetFactory widgetFactory)
  {
    this.id = id;
    this.widgetFactory = widgetFactory;
  }

  public static ParameterEntry create(final String id, final EntryWidgetFactory widgetFactory)
  {
    return new ParameterEntry(id, widgetFactory);
  }

  public String getId()
  {
    return id;
  }

  public String getLabel()
  {
    return label;
  }

  public void setLabel(final String label)
  {
    this.label = label;
  }

  public TypedNode getTarget()
  {
    return target;
  }

  public void setTarget(final TypedNode target)
  {
    if (this.target != target) {
      this.target = target;
      refresh();
    }
  }

  public EntryWidgetFactory getWidgetFactory()
  {
    return widgetFactory;
  }

  /** Drops the target when it or the node holding it was removed. */
  public void onNodeRemoved(final Group node)
  {
    if (target == node || (target != null && target.findAncestor(node.getClass()) == node)) {
      setTarget(null);
    }
  }

  /** Counts a refresh: the entry's widget shows the target anew. */
  public void refresh()
  {
    revision++;
  }

  public int getRevision()
  {
    return revision;
  }
}
