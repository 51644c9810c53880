package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A paste from the clipboard into a group of tracks: applied once, then marked done. The names
 * of what was pasted are shown through its clipboard view.
 */
public abstract class ClipboardActionBase {
  private final TypedTreeGroup target;
  private final NameView clipboard = new NameView();
  private boolean done;

  protected ClipboardActionBase(TypedTreeGroup target) {
    this.target = target;
  }

  public TypedTreeGroup getTarget() {
    return target;
  }

  protected NameView getClipboard() {
    return clipboard;
  }

  public abstract void applyPaste();

  public void markDone() {
    done = true;
  }

  public boolean isDone() {
    return done;
  }

  /** Shows the names of the items pasted, and hands the paste's callback on. */
  public static final class NameView {
    private List<String> names = Collections.emptyList();
    private Object callback;

    public void show(String[] names, Object callback) {
      this.names = new ArrayList<>(java.util.Arrays.asList(names));
      this.callback = callback;
    }

    public List<String> getNames() {
      return names;
    }

    public Object getCallback() {
      return callback;
    }
  }
}
