package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A named group of actions, or the group of entries an action offers for a selection.
 */
public class ActionGroup {
  private final String name;
  private final List<Object> entries = new ArrayList<>();
  private SelectionState selectionState;
  private CreateOptions options;

  public ActionGroup(String name) {
    this.name = name;
  }

  /** A group of the entries made for a selection. */
  public static ActionGroup create(List<Object> entries, SelectionState selectionState, CreateOptions options) {
    final ActionGroup group = new ActionGroup(null);
    group.entries.addAll(entries);
    group.selectionState = selectionState;
    group.options = options;
    return group;
  }

  public String getName() {
    return name;
  }

  void add(Object entry) {
    entries.add(entry);
  }

  public List<Object> getEntries() {
    return Collections.unmodifiableList(entries);
  }

  public SelectionState getSelectionState() {
    return selectionState;
  }

  public CreateOptions getOptions() {
    return options;
  }
}
