package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The outcome of a task: failed, or the values it produced, each readable as an entry.
 */
public class TaskResult {
  /** One produced value. */
  public static final class Entry {
    private final Object value;

    Entry(Object value) {
      this.value = value;
    }

    public Object getValue() {
      return value;
    }
  }

  private final boolean failed;
  private final List values;

  public TaskResult(boolean failed, List values) {
    this.failed = failed;
    this.values = values != null ? values : Collections.emptyList();
  }

  public boolean isFailed() {
    return failed;
  }

  public List getValues() {
    return Collections.unmodifiableList(values);
  }

  public Entry getEntry(int index) {
    return new Entry(values.get(index));
  }
}
