package unnamed;

/**
 * The header of a preference page section: a text with a colour, an optional fill behind it and a
 * minimum height.
 */
public class Header extends ContainerWidget
{
  private final LabelValue text;
  private Object color;
  private Fill fill;
  private long minHeight;

  protected Header(LabelValue text)
  {
    this.text = text;
  }

  public static Header create(LabelValue text)
  {
    final Header header = new Header(text);
    header.initialize();
    return header;
  }

  public LabelValue getText()
  {
    return text;
  }

  public void setColor(Object color)
  {
    this.color = color;
    repaint();
  }

  public Object getColor()
  {
    return color;
  }

  public void setFill(Fill fill)
  {
    this.fill = fill;
    repaint();
  }

  public Fill getFill()
  {
    return fill;
  }

  /** Keeps the header at least this many pixels high. */
  public void setMinHeight(long minHeight)
  {
    this.minHeight = minHeight;
    if (getHeight() < minHeight) {
      setSize(new com.drarovan.base.geom.LongSize(getWidth(), minHeight));
    }
  }

  public long getMinHeight()
  {
    return minHeight;
  }
}
