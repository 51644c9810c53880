/*
 * Draws a file source's clip across a zoomable timeline and keeps two linked values in step:
 * setZoom pushes a derived scale into setScale, and setScale pushes a derived zoom back. Two flags
 * stop that pair from looping. Data and event changes re-derive zoom from the current zoom and
 * zoom step. validateState checks that scale equals zoom times the zoom step.
 */
package unnamed;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Region;
import com.drarovan.flt.document.core.iface.FileSource;
import com.drarovan.flt.widget.core.timeline.renderer.ItemCache;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.InvariantFailedException;

public class TimelineWidget extends WidgetBase3 implements Zoomable {
  // Guards that stop setZoom and setScale from recursing into each other.
  private boolean valueUpdating;
  private boolean scaleUpdating;


  @Override
  protected LongSize getFineBounds() {
    return new LongSize(getPixelPadding(), toLength(30));
  }

  @Override
  protected LongSize getMediumBounds() {
    return new LongSize(getPixelPadding(), toLength(100));
  }

  @Override
  protected LongSize getFullBounds() {
    return new LongSize(getPixelPadding(), Long.MAX_VALUE);
  }

  /**
   * Takes the length divided by scale, rounds it up and adds one pixel.
   */
  private long getPixelPadding() {
    return (long) Math.ceil((double) (length.getLength() / scale)) + 1;
  }

  public TimelineControl createController() {
    return new TimelineControllerImpl(this);
  }

  protected Region getClipBounds() {
    return null;
  }

  protected final void initialize(FileSource source) {
    super.init();
    setSource(source);
  }

  protected void onScaleChanged(double scale) {}

  protected double snapBeats(double beats) {
    return 0;
  }

  protected double getTickOffset(long beats) {
    return 0;
  }

  /**
   * The flag set here tells setScale not to call back into setZoom. Nested entry is ruled out by
   * the assert.
   */
  @Override
  public void setZoom(double value) {
    assert Assertions3.assertTrue(!valueUpdating);
    if (value != scale) {
      valueUpdating = true;
      super.setZoom(value);
      // This is skipped when setScale started the change, because setScale is already updating the
      // scale.
      if (!scaleUpdating) {
        setScale(scale / getZoomStep());
      }
      valueUpdating = false;
    }
  }

  /**
   * Raises the value to a floor of 1 / divisions / 8 / zoom step, then caps it at the controller's
   * ticksFor(ticks). For example, with 4 divisions and a zoom step of 2, the floor is 1/64 =
   * 0.015625. When there are no divisions, no floor is applied.
   */
  public void setZoomClamped(double value, long ticks, boolean ignoreMinErrorCase) {
    int divisions = getSource().getDivisions();
    assert Assertions3.assertTrue(divisions > 0);
    double target = value;
    if (divisions > 0) {
      target = Math.max(value, 1.0 / divisions / 8.0 / getZoomStep());
    }

    setZoom(Math.min(target, createController().ticksFor(ticks)));
  }

  /**
   * This mirrors setZoom. Each call to setScale leads to at most one setZoom call and no further
   * recursion.
   */
  @Override
  public void setScale(double value) {
    assert Assertions3.assertTrue(!scaleUpdating);
    if (value != zoom) {
      scaleUpdating = true;
      super.setScale(value);
      if (!valueUpdating) {
        setZoom(zoom * getZoomStep());
      }
      scaleUpdating = false;
    }
  }

  /**
   * Setting scaleUpdating first makes setZoom skip its setScale call while zoom is re-applied.
   */
  private void refreshZoom() {
    scaleUpdating = true;
    setZoom(zoom * getZoomStep());
    scaleUpdating = false;
  }

  @Override
  protected void onLengthChanged(double value) {
    super.onLengthChanged(value);
    updateBounds();
    updateLayout();
  }

  @Override
  protected void paint(GraphicsContext graphics) {
    paintContent(graphics, graphics.getClipBounds());
  }

  protected void prepareRender(GraphicsContext graphics, LongRectangle bounds, Color2 color) {
    graphics.save();
    graphics.setColor(getContext().getPalette().getFill(this));
    graphics.clipToRect(bounds);
  }

  /**
   * prepareRender saves the graphics state, so both exits restore it.
   */
  protected void paintContent(GraphicsContext graphics, LongRectangle bounds) {
    Color2 col = getContext().getPalette().getFill(this);
    prepareRender(graphics, bounds, col);
    FileSource clip = getSource();
    if (clip == null) {
      graphics.restore();
      return;
    }

    // The start is clamped to zero. The end is capped at the visible end, and `end` holds a width
    // rather than a position. For example, with x = -10, width 100, start tick 0 and visible
    // length 50, start is 0 and end is 50.
    double bodyStart = Math.max(0L, bounds.getX());
    double bodyEnd = Math.min(getStartTick() + getVisibleLength(), bodyStart + bounds.getWidth());
    int start = (int) bodyStart;
    int end = (int) (bodyEnd - bodyStart);

    ItemCache.renderClip(this, graphics, start, 0, end, (int) getTotalTicks(), getVisibleLength(), clip, getForegroundStyles(graphics, start, end),
        getBackgroundStyles(graphics, start, end), getOpacity());
    graphics.restore();
  }

  protected double getOpacity() {
    return 1;
  }

  protected Color2[] getForegroundStyles(GraphicsContext graphics, int start, int end) {
    Color2 fgColor = graphics.resolveColor(getForegroundColor());
    return new Color2[]{fgColor};
  }

  protected Color2[] getBackgroundStyles(GraphicsContext graphics, int start, int end) {
    Color2 bgColor = graphics.resolveColor(getContext().getTheme().getFill(this));
    return new Color2[]{bgColor};
  }

  protected long pixelsToTicks(double ticks) {
    return (long) (ticks / scale);
  }

  protected double beatsToPixels(double ticks) {
    return ticks * scale;
  }

  @Override
  protected void onDataChanged(DisplayHost host) {
    // Zoom is refreshed before the superclass handles the data change.
    refreshZoom();
    super.onDataChanged(host);
  }

  @Override
  public void onEventChanged(ChangeEvent event) {
    refreshZoom();
  }

  protected TimelineWidget() {}

  @Override
  public void validateState() throws InvariantFailedException {
    super.validateState();
    assert Assertions3.assertTrue(scale == zoom * getZoomStep());
  }

  @Override
  public Controllable getController() {
    return createController();
  }
}
