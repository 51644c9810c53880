package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * A sorted view of the list held by a value: it sorts with its comparator and shows entries
 * through its adapter.
 */
public class SortedList {
  private final ObjectValueProperty source;
  private Comparator comparator;
  private ItemDecorator adapter;

  public SortedList(ObjectValueProperty source) {
    this.source = source;
  }

  public void setComparator(Comparator comparator) {
    this.comparator = comparator;
  }

  public void setAdapter(ItemDecorator adapter) {
    this.adapter = adapter;
  }

  public ItemDecorator getAdapter() {
    return adapter;
  }

  /** The source's items, sorted. */
  public List getItems() {
    final Object value = source.getValue();
    final List items = value instanceof Collection ? new ArrayList((Collection) value) : new ArrayList();
    if (comparator != null) items.sort(comparator);
    return items;
  }
}
