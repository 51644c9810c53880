/*
 * Wraps a content component and shows or hides it as a boolean expanded value changes. The
 * constructor registers the listener first, and create then sets the side and content, so the pane
 * starts expanded.
 */
package unnamed;

import com.drarovan.base.geom.Side;

/**
 * A pane that shows its content while expanded and collapses it toward one side.
 */
public class CollapsiblePane extends Component
{
  private final SimpleValue expanded = new SimpleValue(Boolean.TRUE);
  private Side side;

  protected CollapsiblePane()
  {
    // If no content component is set yet, the change does nothing to visibility.
    expanded.addListener(event -> {
      final Component content = getContentComponent();
      if (content != null) {
        content.setVisible(isExpanded());
      }
    });
  }

  public static CollapsiblePane create(final Component content, final Side side)
  {
    final CollapsiblePane pane = new CollapsiblePane();
    pane.side = side;
    pane.setContent(content);
    return pane;
  }

  public Side getSide()
  {
    return side;
  }

  public SimpleValue expandedProperty()
  {
    return expanded;
  }

  public boolean isExpanded()
  {
    // A null or non-Boolean value counts as collapsed, because only Boolean.TRUE compares equal
    // here.
    return Boolean.TRUE.equals(expanded.getValue());
  }
}
