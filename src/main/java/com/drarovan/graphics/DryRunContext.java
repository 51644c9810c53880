/*
 * Records the shapes a paint pass would draw as lists of device-space points, so that the pass can
 * be run without pixels and then asked whether a point was hit. Each drawing call maps its user
 * coordinates through an affine transform (scale, shear and offset) and appends the result to the
 * current subpath. Curves and arcs become straight pieces. Fill, stroke and clip calls use the
 * path up, so a hit test sees only what was built since the last of them. save and restore stack
 * the transform alone, and text is stood in for by its box, measured from fixed font extents.
 */
package com.drarovan.graphics;

import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.DoubleRectangle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EnumSet;
import java.util.List;

import unnamed.Color3;

/**
 * A context that paints nothing: a paint pass through it only builds paths, so that hit tests
 * (isPointInPath, isPointInFill) and text measuring work without a surface. Points are moved by
 * an offset, as in an offset context; curves and arcs are followed by straight pieces.
 */
public class DryRunContext extends GraphicsContext {
   /**
    * Number of straight pieces a curve or arc is broken into; more steps give finer hit tests but
    * longer point lists.
    */
   private static final int CURVE_STEPS = 16;

   /**
    * When this is not a FontExtents, fixed extents are used instead (see extents).
    */
   private final Object fontMetrics;
   /**
    * Subpaths in device coordinates; every point has already been through the transform.
    */
   private final List<List<double[]>> path = new ArrayList<>();
   /**
    * Each entry holds six values in this order: offsetX, offsetY, scaleX, scaleY, shearX, shearY.
    */
   private final Deque<double[]> states = new ArrayDeque<>();
   /**
    * Null means the next point opens a new subpath; moveTo, closePath and beginPath set it so.
    */
   private List<double[]> subpath;
   private double offsetX;
   private double offsetY;
   /**
    * Last point added, in device space; the relative calls and curves start from it.
    */
   private double lastX;
   private double lastY;
   private double scaleX = 1.0;
   private double scaleY = 1.0;
   private double shearX;
   private double shearY;
   private ClipBounds clip;
   private Color3 color;

   public DryRunContext(Object fontMetrics, double offsetX, double offsetY, boolean callsFlush) {
      super(callsFlush);
      this.fontMetrics = fontMetrics;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   /**
    * Applies the affine map to a user point: device x = scaleX·x + shearX·y + offsetX. With scale
    * 2 and offset 10, user x 3 lands at 16.
    */
   private double tx(double x, double y) {
      return x * scaleX + y * shearX + offsetX;
   }

   private double ty(double x, double y) {
      return x * shearY + y * scaleY + offsetY;
   }

   private void addPoint(double x, double y) {
      if (subpath == null) {
         subpath = new ArrayList<>();
         path.add(subpath);
      }
      subpath.add(new double[] { x, y });
      lastX = x;
      lastY = y;
   }

   private void startAt(double x, double y) {
      subpath = null;
      addPoint(x, y);
   }

   @Override
   public void translate(double dx, double dy) {
      // The step is taken in user space, so it goes through the scale and shear first: at scale 2,
      // translate(5, 0) moves later points 10 device units.
      offsetX += dx * scaleX + dy * shearX;
      offsetY += dx * shearY + dy * scaleY;
   }

   @Override
   public void scaleBy(double sx, double sy) {
      // Multiplies the x column (scaleX, shearY) by sx and the y column (shearX, scaleY) by sy,
      // which composes a scale on the user side of the current transform.
      scaleX *= sx;
      shearY *= sx;
      shearX *= sy;
      scaleY *= sy;
   }

   @Override
   public void moveTo(float x, float y) {
      startAt(tx(x, y), ty(x, y));
   }

   @Override
   public void moveTo(long x, long y) {
      startAt(tx(x, y), ty(x, y));
   }

   @Override
   public void moveTo(double x, double y) {
      startAt(tx(x, y), ty(x, y));
   }

   @Override
   public void relMoveTo(double x, double y) {
      // The offset passes through the linear part but skips the translation, because it is added
      // to a point that is already in device space.
      startAt(lastX + x * scaleX + y * shearX, lastY + x * shearY + y * scaleY);
   }

   @Override
   public void lineTo(double x, double y) {
      addPoint(tx(x, y), ty(x, y));
   }

   @Override
   public void relLineTo(double x, double y) {
      addPoint(lastX + x * scaleX + y * shearX, lastY + x * shearY + y * scaleY);
   }

   @Override
   public void curveTo(double x1, double y1, double x2, double y2, double x3, double y3) {
      final double x0 = lastX;
      final double y0 = lastY;
      // Control points are mapped once up front, while the start point is the current device
      // point, which is already mapped.
      final double ax = tx(x1, y1), ay = ty(x1, y1), bx = tx(x2, y2), by = ty(x2, y2), cx = tx(x3, y3), cy = ty(x3, y3);
      // The loop starts at 1 because the curve's start point is already in the path; at t = 0.5
      // the point added is (x0 + 3a + 3b + c) / 8.
      for (int i = 1; i <= CURVE_STEPS; i++) {
         final double t = i / (double) CURVE_STEPS;
         final double u = 1 - t;
         addPoint(u * u * u * x0 + 3 * u * u * t * ax + 3 * u * t * t * bx + t * t * t * cx,
            u * u * u * y0 + 3 * u * u * t * ay + 3 * u * t * t * by + t * t * t * cy);
      }
   }

   @Override
   public void strokeCurveTo(double ctrl1X, double ctrl1Y, double ctrl2X, double ctrl2Y, double endX, double endY) {
      curveTo(ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, endX, endY);
   }

   @Override
   public void arc(double centreX, double centreY, double radius, double angle1, double angle2) {
      double end = angle2;
      // Raises the end angle until it is at least the start, so the arc always sweeps with
      // increasing angle: from 3π/2 to 0 gives end 2π, a quarter turn.
      while (end < angle1) {
         end += 2 * Math.PI;
      }
      // Adds 17 points, both ends included, onto the current subpath, so a straight piece joins
      // the previous point to the arc's start.
      for (int i = 0; i <= CURVE_STEPS; i++) {
         final double a = angle1 + (end - angle1) * i / CURVE_STEPS;
         final double px = centreX + radius * Math.cos(a);
         final double py = centreY + radius * Math.sin(a);
         addPoint(tx(px, py), ty(px, py));
      }
   }

   @Override
   public void strokeArc(double cx, double cy, double radius, double angle1, double angle2) {
      arc(cx, cy, radius, angle1, angle2);
   }

   @Override
   public void drawRect(double x, double y, double w, double h) {
      moveTo(x, y);
      lineTo(x + w, y);
      lineTo(x + w, y + h);
      lineTo(x, y + h);
      closePath();
   }

   @Override
   public void hatchRoundedRect(double x, double y, double w, double h, double d, Color3 color1, Color3 color2,
      EnumSet<Corner> corners) {
      drawRect(x, y, w, h);
   }

   @Override
   public void closePath() {
      // Repeats the first point, so the last edge of the outline returns to the start; later
      // points then open a fresh subpath.
      if (subpath != null && !subpath.isEmpty()) {
         final double[] first = subpath.get(0);
         addPoint(first[0], first[1]);
      }
      subpath = null;
   }

   @Override
   public void closeSubpath() {
      closePath();
   }

   @Override
   public void beginPath() {
      path.clear();
      subpath = null;
   }

   @Override
   public void endPath() {
      subpath = null;
   }

   /** Fills nothing; the path is used up, as a real fill uses it up. */
   @Override
   public void fillPath() {
      beginPath();
   }

   @Override
   public void strokePath() {
      beginPath();
   }

   @Override
   public void strokeAndFill() {
      beginPath();
   }

   @Override
   public void clip() {
      // The new clip is the bounding box of the path in device space; an empty path leaves the
      // earlier clip in place.
      final DoubleRectangle b = pathBounds();
      if (b != null) {
         clip = new ClipBounds(b.getX(), b.getY(), b.getWidth(), b.getHeight());
      }
      beginPath();
   }

   private DoubleRectangle pathBounds() {
      double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
      boolean any = false;
      for (final List<double[]> sp : path) {
         for (final double[] p : sp) {
            minX = Math.min(minX, p[0]);
            minY = Math.min(minY, p[1]);
            maxX = Math.max(maxX, p[0]);
            maxY = Math.max(maxY, p[1]);
            any = true;
         }
      }
      // Null when the path holds no points, so an empty path never yields a zero-sized box at the
      // extreme values.
      return any ? new DoubleRectangle(minX, minY, maxX - minX, maxY - minY) : null;
   }

   /** True when the point lies inside the path (even-odd rule), each subpath taken as closed. */
   @Override
   public boolean isPointInFill(double tX, double tY) {
      boolean inside = false;
      for (final List<double[]> sp : path) {
         // Ray casting: j trails i and starts at the last point, so each subpath is treated as
         // closed even without closePath. The point is in device space, as the path is.
         for (int i = 0, j = sp.size() - 1; i < sp.size(); j = i++) {
            final double[] a = sp.get(i);
            final double[] b = sp.get(j);
            // The edge counts when it straddles the horizontal through tY and crosses it right of
            // tX; the first test fails whenever a[1] equals b[1], so the division never meets
            // zero.
            if ((a[1] > tY) != (b[1] > tY) && tX < (b[0] - a[0]) * (tY - a[1]) / (b[1] - a[1]) + a[0]) {
               inside = !inside;
            }
         }
      }
      return inside;
   }

   @Override
   public boolean isPointInPath(double tX, double tY) {
      return isPointInFill(tX, tY);
   }

   @Override
   public void save() {
      states.push(new double[] { offsetX, offsetY, scaleX, scaleY, shearX, shearY });
   }

   @Override
   public void restore() {
      // A restore without a matching save does nothing instead of throwing.
      if (!states.isEmpty()) {
         final double[] s = states.pop();
         offsetX = s[0];
         offsetY = s[1];
         scaleX = s[2];
         scaleY = s[3];
         shearX = s[4];
         shearY = s[5];
      }
   }

   @Override
   public int getStateDepth() {
      return states.size();
   }

   @Override
   public void setClipRect(ClipBounds clipRect) {
      clip = clipRect;
   }

   @Override
   public void restoreClip() {
      strokePath();
   }

   @Override
   public void resetClip() {
      clip = null;
   }

   @Override
   public ClipBounds getOuterBounds() {
      // Without a clip, the bounds run from -MAX/2 to +MAX/2, so x + width stays finite.
      return clip != null ? clip : new ClipBounds(-Double.MAX_VALUE / 2, -Double.MAX_VALUE / 2, Double.MAX_VALUE, Double.MAX_VALUE);
   }

   @Override
   public ClipBounds getInnerBounds() {
      return getOuterBounds();
   }

   @Override
   public DoubleRectangle getBounds() {
      final ClipBounds b = getOuterBounds();
      return new DoubleRectangle(b.getX(), b.getY(), b.getWidth(), b.getHeight());
   }

   @Override
   public DoubleRectangle getLocalBounds() {
      final DoubleRectangle b = getBounds();
      // Takes off only the offset, not scale or shear, so it matches user space only while the
      // transform is a pure translation.
      return new DoubleRectangle(b.getX() - offsetX, b.getY() - offsetY, b.getWidth(), b.getHeight());
   }

   private FontExtents extents() {
      // Used when no font extents were given: ascent 10, descent 3, height 13.
      return fontMetrics instanceof FontExtents ? (FontExtents) fontMetrics : new FontExtents(10, 3, 13, 7, 0);
   }

   @Override
   public FontExtents getFontExtents() {
      return extents();
   }

   /** The text's extents, each character taken as 0.6 of the font's height wide. */
   @Override
   public TextExtents measureText(String string) {
      final FontExtents e = extents();
      // With the default height 13, a five-character string measures 5 × 13 × 0.6 = 39 wide.
      final double width = string.length() * e.getHeight() * 0.6;
      return new TextExtents(0, -e.getAscent(), width, e.getHeight(), width, 0);
   }

   /** Text adds its box to the path, so that hits on a label count. */
   @Override
   public void showText(String string) {
      final TextExtents t = measureText(string);
      final double x = lastX;
      final double y = lastY;
      // The box spans from the ascent above the baseline to the descent below it, starting at the
      // current point, and becomes its own closed subpath.
      startAt(x, y - extents().getAscent());
      addPoint(x + t.getWidth(), y - extents().getAscent());
      addPoint(x + t.getWidth(), y + extents().getDescent());
      addPoint(x, y + extents().getDescent());
      closePath();
   }

   @Override
   protected void drawText(double tX, double tY, String string, Color3 textColor, int fontSize) {
      moveTo(tX, tY);
      showText(string);
   }

   @Override
   protected void drawText(double x, double y, String text, Color3 textColor, boolean center, int fontScaleSteps) {
      // Centred text starts half its measured width to the left: a width of 39 at x = 100 starts
      // at 80.5.
      moveTo(center ? x - measureText(text).getWidth() / 2 : x, y);
      showText(text);
   }

   @Override
   public void setColor(Color3 color3) {
      color = color3;
   }

   @Override
   public Color3 replaceColor(Color3 color3) {
      // Returns the colour set before this call, null if none has been set yet.
      final Color3 old = color;
      color = color3;
      return old;
   }

   // Pen, source and image settings change nothing that a dry run keeps.

   @Override
   public void flush() {
   }

   @Override
   public void setTolerance(double tolerance) {
   }

   @Override
   public void setRgba(double cx, double cy, double radius, double angle) {
   }

   @Override
   public void draw(DrawOperation drawOperation) {
   }

   @Override
   public void setLineThickness(double lineThickness) {
   }

   @Override
   public void setDashPattern(double[] dashPattern, double offset) {
   }

   @Override
   public void setFillRule(FillRule fillRule) {
   }

   @Override
   public void setLineCap(LineCap lineCap) {
   }

   @Override
   public void setFont(Font font) {
   }

   @Override
   public void setStrokeWidth(double strokeWidth) {
   }

   @Override
   public void mask(Mask mask) {
   }

   @Override
   public void setSource(Source source) {
   }

   @Override
   public void setAlpha(double alpha) {
   }

   @Override
   public void setDashOffset(double dashOffset) {
   }

   @Override
   public void setBrush(Brush brush) {
   }

   @Override
   public void setMiterLimit(double d) {
   }

   @Override
   public void setFontProvider(FontProvider fontProvider) {
   }

   @Override
   public void drawImage(Bitmap image, double x, double y) {
   }

   @Override
   public void paintImage(Bitmap image, double x, double y) {
   }

   @Override
   public void paintImageWithScale(Bitmap image, double x, double y, double width) {
   }

   // A dry run makes no pixels.

   @Override
   public Bitmap createBitmap(int width, int bpp, PixelFormat format) {
      return null;
   }

   @Override
   public Pattern2 createLinearPattern(double fromX, double fromY, double toX, double toY) {
      return null;
   }

   @Override
   public Pattern2 createRadialPattern(double cx0, double cy0, double radius0, double cx1, double cy1, double radius1) {
      return null;
   }

   @Override
   public PixelSurface createSurface(long width, long height, long borderLeft, long borderTop) {
      return null;
   }

   @Override
   public ClipRegion getTransform() {
      return null;
   }

   /** A curve whose points are given relative to the current point. */
   @Override
   public void relCurveTo(double dx1, double dy1, double dx2, double dy2, double dx3, double dy3) {
      final double x0 = lastX;
      final double y0 = lastY;
      // Each control offset goes through the linear part only and is added to the current device
      // point.
      final double ax = x0 + dx1 * scaleX + dy1 * shearX, ay = y0 + dx1 * shearY + dy1 * scaleY;
      final double bx = x0 + dx2 * scaleX + dy2 * shearX, by = y0 + dx2 * shearY + dy2 * scaleY;
      final double cx = x0 + dx3 * scaleX + dy3 * shearX, cy = y0 + dx3 * shearY + dy3 * scaleY;
      for (int i = 1; i <= CURVE_STEPS; i++) {
         final double t = i / (double) CURVE_STEPS;
         final double u = 1 - t;
         addPoint(u * u * u * x0 + 3 * u * u * t * ax + 3 * u * t * t * bx + t * t * t * cx,
            u * u * u * y0 + 3 * u * u * t * ay + 3 * u * t * t * by + t * t * t * cy);
      }
   }

   /** Multiplies the transform by (xx, yx, xy, yy, x0, y0) on the user-space side. */
   private void transform(double xx, double yx, double xy, double yy, double x0, double y0) {
      final double a = scaleX, b = shearY, c = shearX, d = scaleY;
      // Composes the given matrix on the user side: its translation is mapped by the current
      // linear part, and the new columns are the current matrix times the given ones.
      offsetX += a * x0 + c * y0;
      offsetY += b * x0 + d * y0;
      scaleX = a * xx + c * yx;
      shearY = b * xx + d * yx;
      shearX = a * xy + c * yy;
      scaleY = b * xy + d * yy;
   }

   @Override
   public void rotateBy(double angle, double centerX) {
      final double cos = Math.cos(angle);
      final double sin = Math.sin(angle);
      // Translate, rotate, then translate back, which turns later drawing about the user point
      // (centerX, 0).
      transform(1, 0, 0, 1, centerX, 0);
      transform(cos, sin, -sin, cos, 0, 0);
      transform(1, 0, 0, 1, -centerX, 0);
   }

   @Override
   public void skewBy(double degrees, double skewSign) {
      // Adds tan(degrees) × skewSign times y to x: at 45 degrees with sign 1, user (0, 10) maps as
      // (10, 10) would have.
      transform(1, 0, Math.tan(Math.toRadians(degrees)) * skewSign, 1, 0, 0);
   }
}
