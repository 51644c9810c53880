package unnamed;

import com.drarovan.base.geom.Side;

/**
 * Holds one part against a side: the part takes its natural length along the side's axis and the
 * whole length across it.
 */
public class SideLayout extends Component {
  private final Component content;
  private final Side side;

  protected SideLayout(final Component content, final Side side) {
    this.content = content;
    this.side = side;
    content.setParent(this);
  }

  public static SideLayout create(final Component content, final Side side) {
    return new SideLayout(content, side);
  }

  /** The layout as a component. */
  public Component getComponent() {
    return this;
  }

  public Component getContent() {
    return content;
  }

  public Side getSide() {
    return side;
  }

  @Override
  public void setBounds(final long x, final long y, final long width, final long height) {
    super.setBounds(x, y, width, height);
    final boolean horizontal = side == Side.LEFT || side == Side.RIGHT;
    if (horizontal) {
      final long w = Math.min(width, content.getNaturalSize().getWidth());
      content.setBounds(side == Side.LEFT ? 0 : width - w, 0, w, height);
    } else {
      final long h = Math.min(height, content.getNaturalSize().getHeight());
      content.setBounds(0, side == Side.TOP ? 0 : height - h, width, h);
    }
  }
}
