package unnamed;

import com.drarovan.base.geom.LongSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A group of widgets laid out in a row or a column with a spacing between them.
 */
public class WidgetGroup extends Component implements ContentNode
{
  private final List<Component> children = new ArrayList<>();
  private boolean row;
  private int spacing;
  private Object policy;

  protected WidgetGroup()
  {
  }

  /** An empty row with the given spacing, such as a panel's toolbar row. */
  public static WidgetGroup ofSize(final int spacing)
  {
    final WidgetGroup group = newRow();
    group.spacing = spacing;
    return group;
  }

  public static WidgetGroup newRow()
  {
    final WidgetGroup group = new WidgetGroup();
    group.row = true;
    return group;
  }

  public static WidgetGroup ofColumn(final int spacing, final Component... children)
  {
    final WidgetGroup group = new WidgetGroup();
    group.spacing = spacing;
    for (final Component c : children) {
      group.addChild(c);
    }
    return group;
  }

  /** A row of the children with the given spacing. */
  public static WidgetGroup ofLayout(final int spacing, final Component... children)
  {
    final WidgetGroup group = ofColumn(spacing, children);
    group.row = true;
    return group;
  }

  public void addChild(final Component child)
  {
    children.add(child);
    child.setParent(this);
  }

  /** Takes all children out of the group. */
  protected void removeChildren()
  {
    for (final Component child : children) {
      child.setParent(null);
    }
    children.clear();
  }

  public List<Component> getChildren()
  {
    return Collections.unmodifiableList(children);
  }

  public boolean isRow()
  {
    return row;
  }

  /** Lays the children out in a row (true) or a column (false). */
  protected void setRow(final boolean row)
  {
    this.row = row;
  }

  public int getSpacing()
  {
    return spacing;
  }

  /** How the group uses the space it is given. */
  public void setPolicy(final Object policy)
  {
    this.policy = policy;
  }

  public Object getPolicy()
  {
    return policy;
  }

  /** Lays the children out one after the other, in a row or a column, spacing apart. */
  @Override
  protected void layoutContent()
  {
    layoutInLine(getChildComponents(), !row, spacing, 0.0f, -1.0f, 0, 0, getWidth(), getHeight());
  }

  @Override
  protected LongSize measure()
  {
    return measureLine(getChildComponents(), !row, spacing);
  }
}
