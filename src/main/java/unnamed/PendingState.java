package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What a selection context has pending for its children: the items produced so far and the tasks
 * still working on them. While tasks are pending the items are locked and must stay.
 */
public class PendingState {
  private final SelectionContext owner;
  private final List items = new ArrayList();
  private final List tasks = new ArrayList();

  public PendingState(SelectionContext owner) {
    this.owner = owner;
  }

  public SelectionContext getOwner() {
    return owner;
  }

  public List getItems() {
    return Collections.unmodifiableList(items);
  }

  public void setItems(List newItems) {
    items.clear();
    items.addAll(newItems);
  }

  public List getTasks() {
    return Collections.unmodifiableList(tasks);
  }

  public void setTasks(List newTasks) {
    tasks.clear();
    tasks.addAll(newTasks);
  }

  public boolean isLocked() {
    return !tasks.isEmpty();
  }
}
