package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The modifier hints shown for an interaction: for each, its text, the keys that toggle it and
 * whether it is selected now.
 */
public class HintSet {
  /** One hint. */
  public static final class Hint {
    private final String text;
    private final InputModifiers keys;
    private final boolean selected;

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
  public String toString() {
    return source + " " + hints;
  }
}
