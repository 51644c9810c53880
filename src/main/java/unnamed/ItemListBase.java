package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the item lists: subclasses insert items in their order, and listeners hear when the
 * list changed or was cleared, unless the configuration keeps it silent.
 */
abstract class ItemListBase {
  private final ListConfig config;
  private final List<Runnable> listeners = new ArrayList<>();

  protected ItemListBase(ListConfig config) {
    this.config = config;
  }

  public ListConfig getConfig() {
    return config;
  }

  protected abstract void insertSorted(SortableItem item);

  public void addListener(Runnable listener) {
    listeners.add(listener);
  }

  public void removeListener(Runnable listener) {
    listeners.remove(listener);
  }

  public void onChange() {
    notifyListeners();
  }

  public void onClear() {
    notifyListeners();
  }

  private void notifyListeners() {
    if (config != null && config.isSilent()) return;
    for (Runnable listener : new ArrayList<>(listeners)) listener.run();
  }
}
