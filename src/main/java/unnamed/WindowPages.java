package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pages of a window, one of which is shown: adding a page makes it the current one, and the
 * current page is shown while the pages are selected. The page shown is held in the selection
 * value, which views bind to. Only the page shown is the component's child, over the whole area;
 * the others are kept, out of the window's tree, until they are shown again.
 */
public class WindowPages extends Component {
  private final List<Object> items = new ArrayList<>();
  private final SimpleValue selection = new SimpleValue();
  private Object current;
  private boolean selected;

  protected WindowPages() {
  }

  public static WindowPages create() {
    return new WindowPages();
  }

  public List getItems() {
    return Collections.unmodifiableList(items);
  }

  /** Adds the page, when it is not there yet, and makes it the current one. */
  public void addItem(final Object item) {
    add(item);
    current = item;
    selection.setValue(selected ? item : null);
    showCurrent();
  }

  /** Adds a page, when it is not there yet; the current page stays. */
  public void add(final Object item) {
    if (!items.contains(item)) {
      items.add(item);
      showCurrent();
    }
  }

  /** Removes a page; when it is the current one, no page is current any more. */
  public void remove(final Object item) {
    if (items.remove(item)) {
      if (item instanceof Component) {
        ((Component) item).setParent(null);
      }
      if (item == current) {
        current = null;
        selection.setValue(null);
      }
      showCurrent();
    }
  }

  /** Shows the current page (true) or none (false). */
  @Override
  public void setSelected(final boolean selected) {
    this.selected = selected;
    selection.setValue(selected ? current : null);
    showCurrent();
  }

  /** Only the page shown is in the tree; a document's page shown has its views in its layout's nodes. */
  private void showCurrent() {
    for (final Object item : items) {
      if (item instanceof Component) {
        ((Component) item).setParent(selected && item == current ? this : null);
      }
    }
    if (selected && current instanceof DocumentViewController) {
      ((DocumentViewController) current).getTrackList().showViews((DocumentViewController) current);
    }
    requestLayout();
  }

  /** The page shown takes the whole area. */
  @Override
  protected void layoutContent() {
    for (final Component page : getChildComponents()) {
      page.setBounds(0, 0, getWidth(), getHeight());
    }
  }

  /** The page shown, or null. */
  public SimpleValue getSelection() {
    return selection;
  }
}
