package unnamed;

import java.util.EnumSet;
import java.util.function.BiConsumer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Side;
import com.drarovan.graphics.GraphicsContext;

/**
 * The insets around a box's content, in units; at scale step s each inset is s + 1 times its
 * size. A padding with any inset is visible: it paints the frame between the box's edge and its
 * content, and the content area inside.
 */
public class Padding
{
  private final int left;
  private final int top;
  private final int right;
  private final int bottom;

  protected Padding(final int left, final int top, final int right, final int bottom)
  {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  public static Padding of(final int left, final int top, final int right, final int bottom)
  {
    return new Padding(left, top, right, bottom);
  }

  /** The component inside a box with the given margins. */
  public static Component wrap(final Component content, final int left, final int top, final int right, final int bottom)
  {
    return PaddedBox.forNodeWithMargins(content, left, top, right, bottom);
  }

  /** A copy with the insets on the given sides set to 0. */
  public Padding without(final EnumSet<Side> sides)
  {
    return new Padding(sides.contains(Side.LEFT) ? 0 : left, sides.contains(Side.TOP) ? 0 : top,
        sides.contains(Side.RIGHT) ? 0 : right, sides.contains(Side.BOTTOM) ? 0 : bottom);
  }

  private static int scaled(final int inset, final int scaleStep)
  {
    return inset * (Math.max(scaleStep, 0) + 1);
  }

  public int getLeft(final int scaleStep)
  {
    return scaled(left, scaleStep);
  }

  public int getTop(final int scaleStep)
  {
    return scaled(top, scaleStep);
  }

  public int getRight(final int scaleStep)
  {
    return scaled(right, scaleStep);
  }

  public int getBottom(final int scaleStep)
  {
    return scaled(bottom, scaleStep);
  }

  /** The horizontal insets together, in units. */
  public int getWidth()
  {
    return left + right;
  }

  /** The vertical insets together, in units. */
  public int getHeight()
  {
    return top + bottom;
  }

  public int getMinWidth(final int scaleStep)
  {
    return getLeft(scaleStep) + getRight(scaleStep);
  }

  public int getMinHeight(final int scaleStep)
  {
    return getTop(scaleStep) + getBottom(scaleStep);
  }

  public boolean isVisible()
  {
    return left > 0 || top > 0 || right > 0 || bottom > 0;
  }

  /** Paints the frame of a box at x, y of the given size. */
  public void paint(final GraphicsContext gfx, final double x, final double y, final long width, final long height, final EnumSet flags)
  {
    paintFrame(gfx, null, x, y, width, height, flags);
  }

  public void paintBackgroundFill(final GraphicsContext gfx, final double x, final double y, final long width, final long height)
  {
    gfx.fillRect(x, y, width, height);
  }

  /** Fills the four bands between the box's edge and its content. */
  public void paintFrame(final GraphicsContext gfx, final Component owner, final double x, final double y, final long width,
      final long height, final EnumSet flags)
  {
    if (top > 0) {
      gfx.fillRect(x, y, width, top);
    }
    if (bottom > 0) {
      gfx.fillRect(x, y + height - bottom, width, bottom);
    }
    final double innerHeight = Math.max(0, height - top - bottom);
    if (left > 0) {
      gfx.fillRect(x, y + top, left, innerHeight);
    }
    if (right > 0) {
      gfx.fillRect(x + width - right, y + top, right, innerHeight);
    }
  }

  /** Fills the content area inside the insets. */
  public void paintInner(final GraphicsContext gfx, final Component owner, final double x, final double y, final long width,
      final long height, final EnumSet flags)
  {
    gfx.fillRect(x + left, y + top, Math.max(0, width - left - right), Math.max(0, height - top - bottom));
  }

  /** Tells the visitor of the owner when the bounds meet the content area inside the insets. */
  public void collectHits(final LongRectangle bounds, final BiConsumer visitor, final Component owner, final long x, final long y,
      final long width, final long height, final EnumSet flags)
  {
    if (bounds.intersects(x + left, y + top, Math.max(0, width - left - right), Math.max(0, height - top - bottom))) {
      visitor.accept(owner, bounds);
    }
  }
}
