package unnamed;

import java.util.Comparator;

/**
 * An item that keeps its place in a sorted list by its sort key.
 */
public interface SortableItem {
  /** Orders items by ascending sort key. */
  Comparator<Object> COMPARATOR =
      (a, b) -> Long.compare(((SortableItem) a).getSortKey(), ((SortableItem) b).getSortKey());

  long getSortKey();
}
