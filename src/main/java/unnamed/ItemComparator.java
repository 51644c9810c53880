package unnamed;

import java.util.Comparator;

/**
 * Orders timeline items by their start, earliest first. Items that are not timeline items compare
 * equal, so sorting keeps their order.
 */
public class ItemComparator implements Comparator {
  private static final ItemComparator INSTANCE = new ItemComparator(null);

  private final SortedPropertyLoader owner;

  public ItemComparator(SortedPropertyLoader owner) {
    this.owner = owner;
  }

  public static Comparator comparator() {
    return INSTANCE;
  }

  @Override
  public int compare(Object a, Object b) {
    if (a instanceof TimelineItem && b instanceof TimelineItem) {
      return Double.compare(((TimelineItem) a).getStart(), ((TimelineItem) b).getStart());
    }
    return 0;
  }
}
