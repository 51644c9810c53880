package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the item lists: subclasses insert items in their order, and listeners hear when the
 * list changed or was cleared. A list is also the loader that tells the browser how many items
 * it collected under its configuration.
 */
abstract class ItemListBase implements ItemLoader {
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
    for (Runnable listener : new ArrayList<>(listeners)) listener.run();
  }

  /** The number of items in the list. */
  public abstract int size();

  public ItemLoader getSource() {
    return this;
  }

  @Override
  public void apply(final LibraryBrowser browser) {
    browser.recordCount(size());
  }
}
