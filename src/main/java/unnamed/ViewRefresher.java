package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the views of a selection model's items up to date: the view of the current item is
 * refreshed, and the selection can be moved along the view tree, by tasks it schedules.
 */
public class ViewRefresher
{
  /** The selection whose views are refreshed. */
  final SelectionModel selectionHolder;
  /** The tree of views the selection moves in, or null when none is shown. */
  ViewTree viewTree;
  private final Map<SelectionItem, ViewNode> views = new HashMap<>();

  public ViewRefresher(final SelectionModel selectionHolder)
  {
    this.selectionHolder = selectionHolder;
  }

  public void setViewTree(final ViewTree viewTree)
  {
    this.viewTree = viewTree;
  }

  public void registerView(final SelectionItem item, final ViewNode view)
  {
    views.put(item, view);
  }

  /** The view that shows the item, or null. */
  public ViewNode findView(final SelectionItem item)
  {
    return views.get(item);
  }

  public Runnable createRefreshTask()
  {
    return new ViewRefreshTask(this);
  }

  public Runnable createMoveTask()
  {
    return new MoveSelectionTask(this);
  }
}
