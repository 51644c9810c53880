package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The undo history of a multisample document: the edits done, newest last, and those undone.
 */
public final class UndoHistory implements History {
  private final Deque<Object> done = new ArrayDeque<>();
  private final Deque<Object> undone = new ArrayDeque<>();

  public static UndoHistory create() {
    return new UndoHistory();
  }

  private UndoHistory() {
  }

  @Override
  public void clear() {
    done.clear();
    undone.clear();
  }

  @Override
  public void record(final String name) {
    done.addLast(name);
    undone.clear();
  }
}
