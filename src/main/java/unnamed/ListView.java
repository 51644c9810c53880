package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list shown in the mixer or browser: the names of its entries, the selected one, and the item
 * shown. While the list is held, changes are collected and shown when the hold ends.
 */
public class ListView {
  /** The names of the entries, in order. */
  public final List entries = new ArrayList();
  private int selectedIndex = -1;
  private int item = -1;
  private boolean held;

  public int getSelectedIndex() {
    return selectedIndex;
  }

  public void setSelectedIndex(int index) {
    selectedIndex = index;
  }

  public int getItem() {
    return item;
  }

  /** Shows the entry at index, holding the list until endHold. */
  public void setItem(int index) {
    item = index;
    held = true;
  }

  public boolean isHeld() {
    return held;
  }

  public void endHold() {
    held = false;
  }
}
