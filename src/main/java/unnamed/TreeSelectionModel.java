package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The selected rows of a tree view, as tree paths; the first selected path is the lead.
 */
public class TreeSelectionModel {
  /** A read-only view of one part of the selection. */
  public interface Value<T> {
    T getValue();
  }

  private final List<TreePath> selection = new ArrayList<>();
  private boolean scrollRequested;
  private final List<Runnable> listeners = new ArrayList<>();

  public Value<Collection<TreePath>> selectedPaths() {
    return () -> Collections.unmodifiableList(new ArrayList<>(selection));
  }

  public Value<TreePath> selectedPath() {
    return () -> selection.isEmpty() ? null : selection.get(0);
  }

  /** Selects the path alone; the listeners are told. */
  public void select(TreePath path) {
    selection.clear();
    if (path != null) selection.add(path);
    for (final Runnable listener : new ArrayList<>(listeners)) {
      listener.run();
    }
  }

  /** Tells the listener of each selection made with select. */
  public void addListener(final Runnable listener) {
    listeners.add(listener);
  }

  public void clear() {
    selection.clear();
  }

  /** Asks the view to scroll the selection into view at its next layout. */
  public void scrollToSelection() {
    scrollRequested = !selection.isEmpty();
  }

  /** Whether a scroll was asked for since the last call; the request is then consumed. */
  public boolean takeScrollRequest() {
    final boolean requested = scrollRequested;
    scrollRequested = false;
    return requested;
  }
}
