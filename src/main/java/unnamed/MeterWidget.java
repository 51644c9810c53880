package unnamed;

/**
 * A control that shows a number within a range, such as a play position or a device's level: the
 * value is formatted by its formatter, and the empty text stands in while it has no source.
 */
public class MeterWidget extends ControlWidget implements SettableDoubleValue
{
  private MeterSource source;
  private Object range;
  private double value;
  private double minimum = -Double.MAX_VALUE;
  private double maximum = Double.MAX_VALUE;
  private boolean horizontal;
  private String emptyText = "";
  private Object width;
  private Object changeHandler;
  private LabelProvider labelProvider;
  private ValueFormatter formatter;
  private Object displayFont;
  private final BooleanSetting2 enabledSetting = new BooleanSetting2(true);

  protected MeterWidget()
  {
  }

  public static MeterWidget create()
  {
    final MeterWidget widget = new MeterWidget();
    widget.initialize();
    return widget;
  }

  /** A meter that shows the given source within the given range. */
  public static MeterWidget create(final MeterSource source, final Object range)
  {
    final MeterWidget widget = create();
    widget.source = source;
    widget.range = range;
    return widget;
  }

  public MeterSource getSource()
  {
    return source;
  }

  public Object getRange()
  {
    return range;
  }

  /** The value shown, to bind to a model value: heard changing, and settable while the meter is enabled. */
  public SettableDoubleValue value()
  {
    return shownValue;
  }

  private final ShownValue shownValue = new ShownValue();

  /** The meter's value as a value that can be bound. */
  private final class ShownValue extends ChangeSupport implements SettableDoubleValue, Listenable
  {
    @Override
    public Object getValue()
    {
      return Double.valueOf(value);
    }

    @Override
    public void setValue(final Object v)
    {
      setDoubleValue(((Number) v).doubleValue());
    }

    @Override
    public boolean isSettable()
    {
      return MeterWidget.this.isSettable();
    }

    @Override
    public Number getMinValue()
    {
      return minimum;
    }

    @Override
    public Number getMaxValue()
    {
      return maximum;
    }

    @Override
    public void setIntegerValue(final int v)
    {
      setDoubleValue(v);
    }

    @Override
    public void setLongValue(final long v)
    {
      setDoubleValue(v);
    }

    @Override
    public void setFloatValue(final float v)
    {
      setDoubleValue(v);
    }

    @Override
    public void setDoubleValue(final double v)
    {
      MeterWidget.this.setDoubleValue(v);
    }
  }

  /** Whether the meter can be edited, to bind to a condition. */
  public BooleanSetting2 enabled()
  {
    return enabledSetting;
  }

  public double getValue()
  {
    return value;
  }

  @Override
  public boolean isSettable()
  {
    return enabledSetting.getBoolValue();
  }

  @Override
  public Number getMinValue()
  {
    return minimum;
  }

  @Override
  public Number getMaxValue()
  {
    return maximum;
  }

  @Override
  public void setIntegerValue(final int value)
  {
    setDoubleValue(value);
  }

  @Override
  public void setLongValue(final long value)
  {
    setDoubleValue(value);
  }

  @Override
  public void setFloatValue(final float value)
  {
    setDoubleValue(value);
  }

  /** Keeps the value within the minimum and maximum. */
  @Override
  public void setDoubleValue(final double value)
  {
    final double v = Math.max(minimum, Math.min(maximum, value));
    if (v != this.value) {
      final double old = this.value;
      this.value = v;
      repaint();
      shownValue.fireValueChanged(shownValue, Double.valueOf(v), Double.valueOf(old));
    }
  }

  public void setMinimum(final double minimum)
  {
    this.minimum = minimum;
    setDoubleValue(value);
  }

  public void setMaximum(final double maximum)
  {
    this.maximum = maximum;
    setDoubleValue(value);
  }

  public boolean isHorizontal()
  {
    return horizontal;
  }

  public void setHorizontal(final boolean horizontal)
  {
    this.horizontal = horizontal;
    repaint();
  }

  public void setEmptyText(final String emptyText)
  {
    this.emptyText = emptyText;
  }

  /** The width rule the layout gives the meter. */
  public void setWidth(final Object width)
  {
    this.width = width;
  }

  public Object getWidthRule()
  {
    return width;
  }

  public void setChangeHandler(final Object changeHandler)
  {
    this.changeHandler = changeHandler;
  }

  public Object getChangeHandler()
  {
    return changeHandler;
  }

  public void setLabelProvider(final LabelProvider labelProvider)
  {
    this.labelProvider = labelProvider;
  }

  public LabelProvider getLabelProvider()
  {
    return labelProvider;
  }

  public void setFormatter(final ValueFormatter formatter)
  {
    this.formatter = formatter;
    repaint();
  }

  /**
   * Whether the meter shows a length rather than a position: a beat time formatter then counts
   * bars and beats from 0.
   */
  public void setLengthMode(final boolean lengthMode)
  {
    if (formatter instanceof BeatTimeFormatter) {
      ((BeatTimeFormatter) formatter).setLengthMode(lengthMode);
    }
    repaint();
  }

  public void setDisplayFont(final Object displayFont)
  {
    this.displayFont = displayFont;
    repaint();
  }

  public Object getDisplayFont()
  {
    return displayFont;
  }

  /** The meter is as large as the text it shows. */
  @Override
  protected com.drarovan.base.geom.LongSize measure()
  {
    return measureText(getText());
  }

  /** Draws the text shown, in the middle of the meter. */
  @Override
  protected void paint(final com.drarovan.graphics.GraphicsContext graphics)
  {
    super.paint(graphics);
    applyFont(graphics, null);
    TextRenderer.drawText(graphics, new com.drarovan.base.geom.DoubleRectangle(0.0, 0.0, getWidth(), getHeight()), getText(),
        getPalette().getValueTextColor().resolve(this), 0.5, 0.5);
  }

  /** The text shown: the formatted value, or the empty text when there is no source to show. */
  public String getText()
  {
    if (source == null && range != null) {
      return emptyText;
    }
    return formatter != null ? formatter.format(value) : String.valueOf(value);
  }
}
