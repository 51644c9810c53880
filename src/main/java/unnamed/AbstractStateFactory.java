package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builds the primary and secondary state of a themed item from its configuration; rebuild makes
 * both again.
 */
public abstract class AbstractStateFactory {
  private Object foreground;
  private Object mode;
  private Object defaultKey;
  private Object style;
  private List<StateBuilder> result = Collections.emptyList();

  protected AbstractStateFactory() {
  }

  protected void configure(Object foreground, Object mode, Object defaultKey, Object style) {
    this.foreground = foreground;
    this.mode = mode;
    this.defaultKey = defaultKey;
    this.style = style;
  }

  public Object getForeground() {
    return foreground;
  }

  public Object getMode() {
    return mode;
  }

  public Object getDefaultKey() {
    return defaultKey;
  }

  public Object getStyle() {
    return style;
  }

  protected abstract StateBuilder buildPrimaryState();

  protected abstract StateBuilder buildSecondaryState();

  public void rebuild() {
    result = Arrays.asList(buildPrimaryState(), buildSecondaryState());
  }

  /** The primary and the secondary state. */
  public List<StateBuilder> getResult() {
    return result;
  }
}
