package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The items a flow panel makes widgets for, in order.
 */
public class WidgetListModel {
  private final List<Object> items = new ArrayList<>();

  public void setItems(Collection newItems) {
    items.clear();
    items.addAll(newItems);
  }

  public void addItem(Object item) {
    items.add(item);
  }

  public List<Object> getItems() {
    return Collections.unmodifiableList(items);
  }
}
