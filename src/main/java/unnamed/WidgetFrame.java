package unnamed;

/**
 * A frame around a widget, drawn in a frame style over a background color.
 */
public class WidgetFrame extends Component {
  private final Component widget;
  private final FrameStyle style;
  private final ObjectValueProperty backgroundColor = new ObjectValueProperty(null);

  protected WidgetFrame(Component widget, FrameStyle style) {
    this.widget = widget;
    this.style = style;
    widget.setParent(this);
  }

  public static WidgetFrame create(Component widget, FrameStyle style) {
    return new WidgetFrame(widget, style);
  }

  public Component getWidget() {
    return widget;
  }

  public FrameStyle getStyle() {
    return style;
  }

  /** The background color, bound by whoever shows the frame. */
  public ObjectValueProperty getBackgroundColor() {
    return backgroundColor;
  }
}
