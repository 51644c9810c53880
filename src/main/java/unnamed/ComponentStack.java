package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Parts stacked in a column with the given spacing between them; the gap is the extra room the
 * stack leaves around its parts. A stack with a page factory shows one page at a time: the page
 * of its selected value, made by the factory the first time that value is selected.
 */
public class ComponentStack extends StackBox {
  private long gap;
  private final ValueCell selected = new ValueCell(null);
  private final Map<Object, Component> pages = new HashMap<>();
  private Function<Object, ? extends Component> factory;

  protected ComponentStack(final int spacing) {
    super(false, spacing);
    selected.addListener(event -> showSelected());
  }

  /** An empty page stack; its pages come from its factory. */
  public static ComponentStack create() {
    return new ComponentStack(0);
  }

  /** Sets the factory of the page for each selected value, and shows the selected page. */
  public void setFactory(final Function<Object, ? extends Component> factory) {
    this.factory = factory;
    showSelected();
  }

  /** The value whose page is shown. */
  public ValueCell getSelectedModel() {
    return selected;
  }

  private void showSelected() {
    final Object value = selected.getValue();
    Component page = value == null ? null : pages.get(value);
    if (page == null && value != null && factory != null) {
      page = factory.apply(value);
      if (page != null) {
        pages.put(value, page);
        add(page);
      }
    }
    for (final Component each : pages.values()) {
      each.setVisible(each == page);
    }
    repaint();
  }

  public static ComponentStack create(final int spacing, final Component[] parts) {
    final ComponentStack stack = new ComponentStack(spacing);
    for (final Component part : parts) {
      stack.add(part);
    }
    return stack;
  }

  public void setGap(final long gap) {
    this.gap = gap;
    repaint();
  }

  public long getGap() {
    return gap;
  }
}
