package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * A component split in two by a splitter: the orientation, the gap between the parts, the
 * smallest size of a part, and the ratio the splitter divides them at.
 */
public class SplitPanel extends Component
{
  private Orientation orientation;
  private Component first;
  private Component second;
  private Object side;
  private int gap;
  private int minSize;
  private boolean fixed;
  private boolean collapsible;
  private Object behavior;
  private double ratio = 0.5;

  public static SplitPanel create(final Orientation orientation, final Component first, final Component second)
  {
    final SplitPanel panel = new SplitPanel();
    panel.orientation = orientation;
    panel.first = first;
    panel.second = second;
    first.setParent(panel);
    second.setParent(panel);
    return panel;
  }

  /** A panel with content that can be folded away towards side. */
  public static SplitPanel create(final Component content, final Object side)
  {
    final SplitPanel panel = new SplitPanel();
    panel.first = content;
    panel.side = side;
    content.setParent(panel);
    return panel;
  }

  /** A split panel takes the room it is given. */
  protected SplitPanel()
  {
    setFillWidth(true);
    setFillHeight(true);
  }

  public void setGap(final int gap)
  {
    this.gap = gap;
  }

  public void setSpacing(final int spacing)
  {
    setGap(spacing);
  }

  public void setMinSize(final int minSize)
  {
    this.minSize = minSize;
  }

  public void setFixed(final boolean fixed)
  {
    this.fixed = fixed;
  }

  public void setCollapsible(final boolean collapsible)
  {
    this.collapsible = collapsible;
  }

  /** Which part the splitter sets, and whether it sets a size or a proportion. */
  public void setBehavior(final Object behavior)
  {
    this.behavior = behavior;
  }

  public void setFlags(final Object flags)
  {
    this.behavior = flags;
  }

  /** Sets the share of the first part, between 0 and 1. */
  public void setRatio(final double ratio)
  {
    assert ratio >= 0 && ratio <= 1;
    this.ratio = ratio;
  }

  public void setProportion(final double proportion)
  {
    setRatio(proportion);
  }

  /** The ratio as a settable value: this panel, whose set changes the ratio. */
  public SplitPanel ratio()
  {
    return this;
  }

  public void set(final double ratio)
  {
    setRatio(ratio);
  }

  /**
   * The two parts side by side (one above the other when vertical), the gap apart: the ratio is the
   * share of the first part, or, when the behaviour is a splitter size mode, the position that mode
   * reads.
   */
  @Override
  protected void layoutContent()
  {
    if (first == null || second == null)
    {
      super.layoutContent();
      return;
    }
    final boolean vertical = orientation == null || !orientation.isHorizontal();
    final long total = Math.max(0, (vertical ? getHeight() : getWidth()) - gap);
    final double firstSize = behavior instanceof SplitterSizeMode
      ? ((SplitterSizeMode) behavior).firstSize(ratio, total) : ratio * total;
    final long size = Math.max(0, Math.min(total, Math.round(firstSize)));
    if (vertical)
    {
      first.setBounds(0, 0, getWidth(), size);
      second.setBounds(0, size + gap, getWidth(), total - size);
    }
    else
    {
      first.setBounds(0, 0, size, getHeight());
      second.setBounds(size + gap, 0, total - size, getHeight());
    }
  }

}
