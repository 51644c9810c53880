package com.drarovan.windowing_system;

import java.util.List;

import com.drarovan.base.geom.AbstractRectangle;
import com.drarovan.base.geom.IntRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;

import unnamed.Assertions;
import unnamed.PlatformUtils;

/**
 * Meta information about a physical display.
 */
public class DisplayMetrics {
   /**
    * Construct display metrics whose physical bounds are taken from the origin and cell size.
    */
   public DisplayMetrics(Display display, int index, boolean active, int originX, int originY, int cellWidth, int cellHeight, double sizeFactor, double dpi, double gridStep, double tileSize)
   {
      // Physical bounds equal the origin and cell size, so getBounds() covers the same area as the
      // cell.
      this(display, index, active, originX, originY, cellWidth, cellHeight, originX, originY, cellWidth, cellHeight, sizeFactor, dpi, gridStep, tileSize);
   }

   /**
    * Construct display metrics.
    * @param display Associated display.
    * @param originX Screen origin X.
    * @param originY Screen origin Y.
    * @param cellWidth Display cell width in pixels.
    * @param cellHeight Display cell height in pixels.
    * @param x Screen physical X location.
    * @param y Screen physical Y location.
    * @param width Resolution width.
    * @param height Resolution height.
    * @param dpi Number of pixels per inch.
    */
   public DisplayMetrics(Display display, int index, boolean active, int originX, int originY, int cellWidth, int cellHeight, int x, int y, int width, int height, double sizeFactor, double dpi, double gridStep, double tileSize)
   {
      // Cell sizes, size factor, grid step and tile size must be positive. gridStep is a divisor
      // in snap(), and a zero value would produce NaN or infinity.
      assert Assertions.check(display != null);
      assert Assertions.check(cellWidth > 0);
      assert Assertions.check(cellHeight > 0);
      assert Assertions.verify(sizeFactor > 0);
      assert Assertions.check(gridStep > 0);
      assert Assertions.check(tileSize > 0);

      this.display = display;
      this.index = index;
      this.originX = originX;
      this.originY = originY;
      this.active = active;
      this.cellWidth = cellWidth;
      this.cellHeight = cellHeight;
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.sizeFactor = sizeFactor;
      this.dpi = dpi;
      this.gridStep = gridStep;
      this.tileSize = tileSize;

      // by default the scale is the grid step
      scale = gridStep;
   }

   public double getGridStep() {
      return gridStep;
   }

   public double getTileSize() {
      return tileSize;
   }

   public double getScale() {
      return scale;
   }

   public void setScale(double scale) {
      // Only values from 1 to 5 inclusive are accepted.
      assert Assertions.check(scale >= 1 && scale <= 5);
      this.scale = scale;
   }

   public double getSizeFactor() {
      return sizeFactor;
   }

   public double getDpi() {
      return dpi;
   }

   public boolean isActive() {
      return active;
   }

   public Display getDisplay() {
      return display;
   }

   /**
    * Get display origin X in pixels.
    * @return Origin X.
    */
   public int getOriginX() {
      return originX;
   }

   /**
    * Get display origin Y in pixels.
    * @return Origin Y.
    */
   public int getOriginY() {
      return originY;
   }

   public int getOrigin(Orientation orientation) {
      return orientation.isHorizontal() ? originX : originY;
   }

   public int getCellSize(Orientation orientation) {
      return orientation.isHorizontal() ? cellWidth : cellHeight;
   }

   /**
    * Get display cell width in pixels.
    * @return Cell width in pixels.
    */
   public int getCellWidth() {
      return cellWidth;
   }

   /**
    * Get display cell height in pixels.
    * @return Cell height in pixels.
    */
   public int getCellHeight() {
      return cellHeight;
   }

   public IntRectangle getBounds() {
      return new IntRectangle(x, y, width, height);
   }

   public int getX() {
      return x;
   }

   public int getY() {
      return y;
   }

   public int getWidth() {
      return width;
   }

   public int getHeight() {
      return height;
   }

   /**
    * Fills both physical positions in millimetres. Metrics that already hold a position keep it.
    */
   void computePositions(List metrics) {
      computePosition(metrics, Orientation.HORIZONTAL);
      computePosition(metrics, Orientation.VERTICAL);
   }

   /**
    * Positions are computed lazily. NaN marks "not yet computed", and the result is stored so that
    * each display is resolved once.
    */
   private double computePosition(List metrics, Orientation orientation) {
      double position = getPosition(orientation);

      if (Double.isNaN(position)) {
         DisplayMetrics neighbor = null;
         // The neighbour is the other display with the largest origin strictly below this one.
         // Displays sharing this origin are skipped, so recursion always moves to a smaller origin
         // and terminates.
         for (DisplayMetrics m : (List<DisplayMetrics>)metrics)
            if (m != this) {
               if (m.getOrigin(orientation) < getOrigin(orientation)
                  && (neighbor == null || m.getOrigin(orientation) > neighbor.getOrigin(orientation))) {
                  neighbor = m;
               }
            }

         // Layouts must have no gap: the neighbour's cell has to reach at least this display's
         // origin.
         assert Assertions.check(neighbor != null ? neighbor.getOrigin(orientation) + neighbor.getCellSize(orientation) >= getOrigin(orientation) : true);

         // A display with no neighbour before it starts at 0 mm. Example: the neighbour sits at 0
         // mm, with origin 0 at 96 dpi, and this origin is 96; the position is then 0 + 25.4 =
         // 25.4 mm.
         if (neighbor == null)
            position = 0;
         else
            position = neighbor.computePosition(metrics, orientation) + neighbor.toMm(getOrigin(orientation) - neighbor.getOrigin(orientation));

         setPosition(position, orientation);
      }

      assert Assertions.check(!Double.isNaN(position));
      assert Assertions.check(getPosition(orientation) == position);

      return position;
   }

   public double getHorizontalPosition() {
      return horizontalPosition;
   }

   public double getVerticalPosition() {
      return verticalPosition;
   }

   public double getPosition(Orientation orientation) {
      return orientation.isHorizontal() ? horizontalPosition : verticalPosition;
   }

   private void setPosition(double position, Orientation orientation) {
      // Positions are never negative, because chains always start at 0 and add non-negative
      // offsets.
      assert Assertions.check(position >= 0);
      if (orientation.isHorizontal())
         horizontalPosition = position;
      else
         verticalPosition = position;
   }

   public double getCellWidthMm() {
      return toMm(cellWidth);
   }

   public double getCellHeightMm() {
      return toMm(cellHeight);
   }

   /**
    * Converts using this display's dpi: pixels / dpi inches, times 25.4. Example: 192 pixels at 96
    * dpi gives 50.8 mm.
    */
   public double toMm(int pixels) {
      return pixels / dpi * 2.54d * 10d;
   }

   public boolean roundsToGrid() {
      return PlatformUtils.isMac();
   }

   /**
    * On Mac, each dimension rounds up to a multiple of gridStep. Example: with gridStep 2, a size
    * of 5 by 4 becomes 6 by 4. On other platforms the size is returned unchanged.
    */
   public LongSize snap(LongSize size) {
      if (PlatformUtils.isMac()) {
         final long w = (long)(gridStep * Math.ceil(size.getWidth() / gridStep));
         final long h = (long)(gridStep * Math.ceil(size.getHeight() / gridStep));
         return new LongSize(w, h);
      }

      return size;
   }

   public final LongRectangle snap(AbstractRectangle rectangle) {
      return snap(rectangle.getLongX(), rectangle.getLongY(), rectangle.getLongWidth(), rectangle.getLongHeight());
   }

   /**
    * Snapping applies only on platforms that round to the grid. Position rounds up
    * relative to the origin, and size rounds up absolutely. Example: with origin 1 and gridStep 2,
    * x = 4 becomes 1 + 2 * ceil(1.5) = 5.
    */
   public LongRectangle snap(long x, long y, long width, long height) {
      if (roundsToGrid()) {
         final int ox = originX;
         final int oy = originY;

         return new LongRectangle(
            ox + (long)(gridStep * Math.ceil((x - ox) / gridStep)),
            oy + (long)(gridStep * Math.ceil((y - oy) / gridStep)),
            (long)(gridStep * Math.ceil(width / gridStep)),
            (long)(gridStep * Math.ceil(height / gridStep)));
      }

      return new LongRectangle(x, y, width, height);
   }

   /**
    * Compares layout-relevant values only. Index, active flag, physical bounds and size factor are
    * ignored, and doubles are compared exactly.
    */
   public boolean isSameAs(DisplayMetrics other) {
      return originX == other.originX && originY == other.originY
         && cellWidth == other.cellWidth && cellHeight == other.cellHeight && dpi == other.dpi
         && gridStep == other.gridStep && tileSize == other.tileSize;
   }

   /**
    * Display being wrapped with this metrics.
    */
   private final Display display;

   private final boolean active;

   /**
    * Display origin X in pixels.
    */
   private final int originX;

   /**
    * Display origin Y in pixels.
    */
   private final int originY;

   /**
    * Display cell width in pixels.
    */
   private final int cellWidth;

   /**
    * Display cell height in pixels.
    */
   private final int cellHeight;

   /**
    * Display physical X location in pixels.
    */
   private final int x;

   /**
    * Display physical Y location in pixels.
    */
   private final int y;

   /**
    * Display resolution width in pixels.
    */
   private final int width;

   /**
    * Display resolution height in pixels.
    */
   private final int height;

   private final double sizeFactor;

   private final double dpi;

   private final double gridStep;

   private final double tileSize;

   private final int index;

   /**
    * NaN until computePositions() runs.
    */
   private double horizontalPosition = Double.NaN;
   private double verticalPosition = Double.NaN;
   private double scale;
}
