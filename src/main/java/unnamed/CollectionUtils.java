package unnamed;

import java.util.List;

/**
 * Helpers for lists of selectable items.
 */
public final class CollectionUtils {
  /** An item whose selection state can be set. */
  public interface Selectable {
    void setSelected(boolean selected);
  }

  private CollectionUtils() {
  }

  /** Selects the item among the items: it becomes selected and every other item deselected. */
  public static void select(List items, Object item) {
    for (Object candidate : items) {
      if (candidate instanceof Selectable) ((Selectable) candidate).setSelected(candidate == item);
    }
  }
}
