/*
 * Holds one state's settings as plain mutable fields, filled in through setters after create. The
 * ClipSource3 is fixed at construction, while the key and the three colors stay null until set.
 */
package unnamed;


import com.drarovan.ramona.core.ValueKey;
/**
 * Collects the key, colors and level of one state of a themed item.
 */
public class StateBuilder {
  private final ClipSource3 source;
  private ValueKey key;
  private Color2 background;
  private Color2 foreground;
  private Color2 outline;
  /**
   * Starts at 1, the top of the documented 0 to 1 range; setLevel stores any value without
   * clamping.
   */
  private double level = 1.0;

  protected StateBuilder(ClipSource3 source) {
    this.source = source;
  }

  public static StateBuilder create(ClipSource3 source) {
    return new StateBuilder(source);
  }

  public ClipSource3 getSource() {
    return source;
  }

  public ValueKey getKey() {
    return key;
  }

  public void setKey(ValueKey key) {
    this.key = key;
  }

  public Color2 getBackground() {
    return background;
  }

  public void setBackground(Color2 background) {
    this.background = background;
  }

  public Color2 getForeground() {
    return foreground;
  }

  public void setForeground(Color2 foreground) {
    this.foreground = foreground;
  }

  public Color2 getOutline() {
    return outline;
  }

  public void setOutline(Color2 outline) {
    this.outline = outline;
  }

  /** How strongly the state shows, from 0 to 1. */
  public double getLevel() {
    return level;
  }

  public void setLevel(double level) {
    this.level = level;
  }
}
