package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Clipboard content made of copied automation items over a length of time. Items are added until
 * the content is finished; the mode says how many there are (0 none, 1 one, 2 several).
 */
public abstract class ClipboardItemBase extends PackSourceBase {
  /** The length, in beats, of a paste at a single point: one bar of four beats. */
  public static final double DEFAULT_LENGTH = 4.0;

  private final List<ConfiguredNode2> items = new ArrayList<>();
  private double length;
  private boolean finished;

  protected ClipboardItemBase() {
  }

  public void add(ConfiguredNode2 item) {
    items.add(item);
  }

  @Override
  public List getItems() {
    return Collections.unmodifiableList(items);
  }

  public ConfiguredNode2 getItem(int index) {
    return items.get(index);
  }

  /** 0 when empty, 1 for a single item, 2 for several. */
  public int getMode() {
    return Math.min(items.size(), 2);
  }

  public double getLength() {
    return length;
  }

  protected void setLength(double length) {
    this.length = length;
  }

  /** Marks the content complete. */
  public void finish() {
    finished = true;
  }

  /** True once finished. */
  public boolean getState() {
    return finished;
  }

  /** False once the copied content is gone. */
  public boolean isAvailable() {
    return finished;
  }

  public abstract boolean isEnabled();

  public abstract void setEnabled(boolean enabled);
}
