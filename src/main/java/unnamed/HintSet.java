package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The modifier hints shown for an interaction: for each, its text, the keys that toggle it and
 * whether it is selected now. The set is the selection of its hints that are on.
 */
public class HintSet implements Selection {
  /** One hint. */
  public static final class Hint {
    private final String text;
    private final InputModifiers keys;
    private boolean selected;

    Hint(String text, InputModifiers keys, boolean selected) {
      this.text = text;
      this.keys = keys;
      this.selected = selected;
    }

    public String getText() {
      return text;
    }

    public InputModifiers getKeys() {
      return keys;
    }

    public boolean isSelected() {
      return selected;
    }

    @Override
    public String toString() {
      return keys + ": " + text + (selected ? " (on)" : "");
    }
  }

  private final HintSource source;
  private final List<Hint> hints = new ArrayList<>();

  public HintSet(HintSource source) {
    this.source = source;
  }

  public HintSource getSource() {
    return source;
  }

  public void addHint(String text, InputModifiers keys, boolean selected) {
    hints.add(new Hint(text, keys, selected));
  }

  public int size() {
    return hints.size();
  }

  public List<Hint> getHints() {
    return hints;
  }

  @Override
  public boolean isSelected(Object item) {
    return hints.contains(item) && ((Hint) item).selected;
  }

  @Override
  public void select(Object item) {
    if (hints.contains(item)) {
      ((Hint) item).selected = true;
    }
  }

  @Override
  public void deselect(Object item) {
    if (hints.contains(item)) {
      ((Hint) item).selected = false;
    }
  }

  /** Turns on the hints in the collection and off all others. */
  @Override
  public void setSelection(Collection collection) {
    for (Hint hint : hints) {
      hint.selected = collection.contains(hint);
    }
  }

  @Override
  public void selectAll() {
    for (Hint hint : hints) {
      hint.selected = true;
    }
  }

  @Override
  public Collection getSelectedItems() {
    final List<Hint> selected = new ArrayList<>();
    for (Hint hint : hints) {
      if (hint.selected) {
        selected.add(hint);
      }
    }
    return selected;
  }

  @Override
  public String toString() {
    return source + " " + hints;
  }
}
