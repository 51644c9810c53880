package unnamed;

import com.drarovan.base.geom.LongSize;

/**
 * A widget with a text, a tooltip and foreground and background colours, that reacts to clicks and
 * presses through its behaviours. Subclasses give its sizes and lay out its children.
 */
public abstract class LabelledWidget extends Component
{
  protected String text = "";
  protected String tooltip;
  protected ThemeColor backgroundColor;
  protected ThemeColor foregroundColor;
  protected ButtonState state;

  protected LabelledWidget()
  {
  }

  public abstract LongSize getMaximumSize();

  public abstract LongSize getMinimumSize();

  public abstract LongSize getPreferredSize();

  protected abstract void layoutChildren();

  protected void setText(String text)
  {
    this.text = text != null ? text : "";
    repaint();
  }

  public String getText()
  {
    return text;
  }

  protected void setTooltip(String tooltip)
  {
    this.tooltip = tooltip;
  }

  public String getTooltip()
  {
    return tooltip;
  }

  protected void setBackgroundColor(ThemeColor color)
  {
    backgroundColor = color;
    repaint();
  }

  protected void setForegroundColor(ThemeColor color)
  {
    foregroundColor = color;
    repaint();
  }

  protected void onStateChanged(ButtonState state)
  {
    this.state = state;
    repaint();
  }

  /** Forgets the state and colours set since creation. */
  public void onReset()
  {
    state = null;
    backgroundColor = null;
    foregroundColor = null;
    repaint();
  }

  public boolean isHandlingDrag()
  {
    return false;
  }

  public boolean isHoverable()
  {
    return true;
  }

  /** Something was dropped on the widget; the base takes no drops. */
  public void acceptsDrop(ItemBinding source)
  {
    assert Assertions3.check(source == null || isInteractive());
  }

  public Behavior getClickBehavior()
  {
    return null;
  }

  public Behavior getPressBehavior()
  {
    return null;
  }
}
