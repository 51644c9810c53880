package unnamed;

/**
 * Builds an icon button: its icon, style, tooltip, the action target it runs and what a click
 * does. The builder is itself the button.
 */
public class IconButtonBuilder extends Component
{
  private String icon;
  private Style style;
  private ActionTarget command;
  private String tooltip;
  private Runnable onClick;

  protected IconButtonBuilder()
  {
  }

  public static IconButtonBuilder create()
  {
    return new IconButtonBuilder();
  }

  public void setIcon(final String icon)
  {
    this.icon = icon;
  }

  public String getIcon()
  {
    return icon;
  }

  public void setStyle(final Style style)
  {
    this.style = style;
  }

  public void setCommand(final ActionTarget command)
  {
    this.command = command;
  }

  public ActionTarget getCommand()
  {
    return command;
  }

  public void setTooltip(final String tooltip)
  {
    this.tooltip = tooltip;
  }

  public String getTooltip()
  {
    return tooltip;
  }

  public void setOnClick(final Runnable onClick)
  {
    this.onClick = onClick;
  }

  /** Runs what a click does. */
  public void click()
  {
    if (onClick != null && isEnabled()) {
      onClick.run();
    }
  }

  /** The button, ready to be shown. */
  public Component build()
  {
    repaint();
    return this;
  }

  private String description;
  private String name;
  private float iconScale = 1.0f;
  private float spacing;

  /** The longer text that tells what the button does. */
  public void setDescription(final String description)
  {
    this.description = description;
  }

  public void setName(final String name)
  {
    this.name = name;
  }

  /** The size of the icon relative to the button. */
  public void setIconScale(final float iconScale)
  {
    this.iconScale = iconScale;
    repaint();
  }

  public void setSpacing(final float spacing)
  {
    this.spacing = spacing;
    repaint();
  }

  private Object pressStyle;
  private Object hoverStyle;

  /** The look of the button while pressed. */
  public void setPressStyle(final ButtonLook pressStyle)
  {
    this.pressStyle = pressStyle;
    repaint();
  }

  /** The look of the button under the pointer; the last call counts. */
  public void setHoverStyle(final ButtonLook hoverStyle)
  {
    this.hoverStyle = hoverStyle;
    repaint();
  }

  public void setHoverStyle(final Styles hoverStyle)
  {
    this.hoverStyle = hoverStyle;
    repaint();
  }

  public Object getPressStyle()
  {
    return pressStyle;
  }

  public Object getHoverStyle()
  {
    return hoverStyle;
  }
}
