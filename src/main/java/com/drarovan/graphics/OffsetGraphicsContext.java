/*
 * Forwards every drawing, state, text and query call to a target canvas, adding (offsetX, offsetY)
 * to absolute coordinates on the way in and subtracting it from bounds on the way out. Relative
 * moves, radii, widths and heights pass through unchanged, since the offset drops out of a
 * difference. translate changes only the two offset fields, not the target's matrix, while scale,
 * rotation and skew are applied on the target wrapped in a translate by the offset so they act
 * about this context's origin. Colour, pen, path, clip and save/restore state all live in the
 * target and are shared with anything else that draws on it.
 */
package com.drarovan.graphics;

import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.DoubleRectangle;

import java.util.EnumSet;

import unnamed.Color3;

/**
 * Context that draws into a target canvas, moved by an offset: a point (x, y) drawn here lands at
 * (x + offsetX, y + offsetY) on the target.
 */
public class OffsetGraphicsContext extends GraphicsContext {
   /**
    * The canvas every call ends on; apart from the offset and the scale copied in the constructor,
    * this context keeps no drawing state of its own.
    */
   private final Canvas target;
   /**
    * The offset is changed only by translate; every forwarding method reads it at call time, so a
    * translate affects only calls made after it.
    */
   private double offsetX;
   private double offsetY;

   public OffsetGraphicsContext(Canvas target, double offsetX, double offsetY, boolean callsFlush) {
      super(callsFlush);
      this.target = target;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      // The target's scale is read once here, so this context keeps the value it had at
      // construction.
      setScale(target.getScale());
   }

   @Override
   public void translate(double dx, double dy) {
      // For example, offset (10, 5) followed by translate(3, -2) gives (13, 3), and a later
      // moveTo(1, 1) lands at (14, 4) on the target. Because the target's own matrix is untouched,
      // a save and restore on the target does not undo this shift.
      offsetX += dx;
      offsetY += dy;
   }

   // Path building

   @Override
   public void moveTo(float x, float y) {
      // Each moveTo overload adds the offset; the float and long coordinates are widened to double
      // by the addition, so no precision is lost to the offset.
      target.moveTo(x + offsetX, y + offsetY);
   }

   @Override
   public void moveTo(long x, long y) {
      target.moveTo(x + offsetX, y + offsetY);
   }

   @Override
   public void moveTo(double x, double y) {
      target.moveTo(x + offsetX, y + offsetY);
   }

   @Override
   public void relMoveTo(double x, double y) {
      // A relative move or line is taken from the target's current point, which was already
      // shifted when it was set, so the deltas need no offset.
      target.relMoveTo(x, y);
   }

   @Override
   public void lineTo(double x, double y) {
      target.lineTo(x + offsetX, y + offsetY);
   }

   @Override
   public void relLineTo(double x, double y) {
      target.relLineTo(x, y);
   }

   @Override
   public void arc(double centreX, double centreY, double radius, double angle1, double angle2) {
      // Only the centre is shifted; the radius and the angles are the same in both coordinate
      // systems.
      target.arc(centreX + offsetX, centreY + offsetY, radius, angle1, angle2);
   }

   @Override
   public void curveTo(double x1, double y1, double x2, double y2, double x3, double y3) {
      target.curveTo(x1 + offsetX, y1 + offsetY, x2 + offsetX, y2 + offsetY, x3 + offsetX, y3 + offsetY);
   }

   @Override
   public void strokeArc(double cx, double cy, double radius, double angle1, double angle2) {
      target.strokeArc(cx + offsetX, cy + offsetY, radius, angle1, angle2);
   }

   @Override
   public void strokeCurveTo(double ctrl1X, double ctrl1Y, double ctrl2X, double ctrl2Y, double endX, double endY) {
      target.strokeCurveTo(ctrl1X + offsetX, ctrl1Y + offsetY, ctrl2X + offsetX, ctrl2Y + offsetY, endX + offsetX,
         endY + offsetY);
   }

   @Override
   public void drawRect(double x, double y, double w, double h) {
      // Only the corner moves; the width and height are lengths and pass through as given.
      target.drawRect(x + offsetX, y + offsetY, w, h);
   }

   @Override
   public void closePath() {
      // Calls that carry no coordinates act directly on the target's path and clip, so a path
      // built through this context is the target's current path and can be filled or clipped from
      // either side.
      target.closePath();
   }

   @Override
   public void closeSubpath() {
      target.closeSubpath();
   }

   @Override
   public void beginPath() {
      target.beginPath();
   }

   @Override
   public void endPath() {
      target.endPath();
   }

   @Override
   public void fillPath() {
      target.fillPath();
   }

   @Override
   public void strokePath() {
      target.strokePath();
   }

   @Override
   public void strokeAndFill() {
      target.strokeAndFill();
   }

   @Override
   public void clip() {
      target.clip();
   }

   @Override
   public void restoreClip() {
      target.restoreClip();
   }

   @Override
   public void resetClip() {
      target.resetClip();
   }

   @Override
   public boolean isPointInPath(double x, double y) {
      // The point is shifted exactly as drawing is, so a point given in this context's coordinates
      // is tested against the path where it was actually drawn.
      return target.isPointInPath(x + offsetX, y + offsetY);
   }

   @Override
   public boolean isPointInFill(double x, double y) {
      return target.isPointInFill(x + offsetX, y + offsetY);
   }

   @Override
   public void hatchRoundedRect(double x, double y, double w, double h, double d, Color3 color1, Color3 color2,
      EnumSet<Corner> corners) {
      // Only the corner is shifted; the size, the value d, the two colours and the corner set pass
      // through.
      target.hatchRoundedRect(x + offsetX, y + offsetY, w, h, d, color1, color2, corners);
   }

   // State

   @Override
   public int getStateDepth() {
      // The depth is the target's, so a save made here and a restore made on the target, or the
      // other way round, pair with each other.
      return target.getStateDepth();
   }

   @Override
   public void flush() {
      target.flush();
   }

   @Override
   public void save() {
      target.save();
   }

   @Override
   public void restore() {
      target.restore();
   }

   @Override
   public void setTolerance(double tolerance) {
      target.setTolerance(tolerance);
   }

   @Override
   public void scaleBy(double sx, double sy) {
      // The sequence multiplies the target's matrix by translate(o)·scale(s)·translate(-o), so a
      // point drawn here at x, which reaches the target as x + o, ends at o + s·x. This scales
      // about this context's origin rather than the target's; with offset 10 and scale 2, a point
      // at 5 here lands at 20 on the target, not at 30.
      target.translate(offsetX, offsetY);
      target.scaleBy(sx, sy);
      target.translate(-offsetX, -offsetY);
   }

   @Override
   public void setRgba(double cx, double cy, double radius, double angle) {
      target.setRgba(cx, cy, radius, angle);
   }

   @Override
   public void setColor(Color3 color3) {
      target.setColor(color3);
   }

   @Override
   public void draw(DrawOperation drawOperation) {
      target.draw(drawOperation);
   }

   @Override
   public Color3 replaceColor(Color3 color3) {
      return target.replaceColor(color3);
   }

   @Override
   public void setLineThickness(double lineThickness) {
      target.setLineThickness(lineThickness);
   }

   @Override
   public void setDashPattern(double[] dashPattern, double offset) {
      target.setDashPattern(dashPattern, offset);
   }

   @Override
   public void setDashOffset(double dashOffset) {
      target.setDashOffset(dashOffset);
   }

   @Override
   public void setFillRule(FillRule fillRule) {
      target.setFillRule(fillRule);
   }

   @Override
   public void setLineCap(LineCap lineCap) {
      target.setLineCap(lineCap);
   }

   @Override
   public void setFont(Font font) {
      target.setFont(font);
   }

   @Override
   public void setStrokeWidth(double strokeWidth) {
      target.setStrokeWidth(strokeWidth);
   }

   @Override
   public void mask(Mask mask) {
      target.mask(mask);
   }

   @Override
   public void setSource(Source source) {
      target.setSource(source);
   }

   @Override
   public void setAlpha(double alpha) {
      target.setAlpha(alpha);
   }

   @Override
   public void setBrush(Brush brush) {
      target.setBrush(brush);
   }

   @Override
   public void setMiterLimit(double d) {
      target.setMiterLimit(d);
   }

   @Override
   public void setFontProvider(FontProvider fontProvider) {
      target.setFontProvider(fontProvider);
   }

   @Override
   public ClipBounds getOuterBounds() {
      return target.getOuterBounds();
   }

   @Override
   public ClipBounds getInnerBounds() {
      return target.getInnerBounds();
   }

   @Override
   public void setClipRect(ClipBounds clipRect) {
      target.setClipRect(clipRect);
   }

   @Override
   public ClipRegion getTransform() {
      return target.getTransform();
   }

   // Bounds, images, patterns and text

   @Override
   public DoubleRectangle getBounds() {
      // For example, target bounds (0, 0, 200, 100) with offset (30, 10) come back as (-30, -10,
      // 200, 100), the same area in this context's coordinates.
      return shift(target.getBounds());
   }

   @Override
   public DoubleRectangle getLocalBounds() {
      return shift(target.getLocalBounds());
   }

   /**
    * Shared by both bounds methods; it builds a new rectangle and leaves the target's rectangle as
    * it was.
    */
   private DoubleRectangle shift(DoubleRectangle r) {
      return new DoubleRectangle(r.getX() - offsetX, r.getY() - offsetY, r.getWidth(), r.getHeight());
   }

   @Override
   public Bitmap createBitmap(int width, int bpp, PixelFormat format) {
      return target.createBitmap(width, bpp, format);
   }

   @Override
   public Pattern2 createLinearPattern(double fromX, double fromY, double toX, double toY) {
      // The gradient's end points are shifted like a shape's points, so a gradient built here
      // lines up with the shapes drawn here.
      return target.createLinearPattern(fromX + offsetX, fromY + offsetY, toX + offsetX, toY + offsetY);
   }

   @Override
   public Pattern2 createRadialPattern(double cx0, double cy0, double radius0, double cx1, double cy1, double radius1) {
      // The two centres are shifted and the two radii are not.
      return target.createRadialPattern(cx0 + offsetX, cy0 + offsetY, radius0, cx1 + offsetX, cy1 + offsetY, radius1);
   }

   @Override
   public void drawImage(Bitmap image, double x, double y) {
      // All three image calls shift only the top-left corner; the scaled variant passes its width
      // unchanged.
      target.drawImage(image, x + offsetX, y + offsetY);
   }

   @Override
   public void paintImage(Bitmap image, double x, double y) {
      target.paintImage(image, x + offsetX, y + offsetY);
   }

   @Override
   public void paintImageWithScale(Bitmap image, double x, double y, double width) {
      target.paintImageWithScale(image, x + offsetX, y + offsetY, width);
   }

   /**
    * A pixel surface over the area at (x, y) of the given size.
    */
   @Override
   public PixelSurface createSurface(long x, long y, long width, long height) {
      // Casting the offsets to long truncates them toward zero, so offset (2.7, -1.5) moves the
      // area by (2, -1); the width and height are unchanged.
      return target.createSurface(x + (long) offsetX, y + (long) offsetY, width, height);
   }

   @Override
   public FontExtents getFontExtents() {
      return target.getFontExtents();
   }

   @Override
   public TextExtents measureText(String string) {
      // Measurement does not depend on position, and showText draws at the target's current point,
      // which an earlier moveTo through this context has already shifted.
      return target.measureText(string);
   }

   @Override
   public void showText(String string) {
      target.showText(string);
   }

   @Override
   protected void drawText(double x, double y, String string, Color3 textColor, int fontSize) {
      // Both drawText overloads shift only the text's anchor point; the colour, centring and font
      // steps pass through.
      target.drawText(x + offsetX, y + offsetY, string, textColor, fontSize);
   }

   @Override
   protected void drawText(double x, double y, String text, Color3 textColor, boolean center, int fontScaleSteps) {
      target.drawText(x + offsetX, y + offsetY, text, textColor, center, fontScaleSteps);
   }

   @Override
   public void relCurveTo(double dx1, double dy1, double dx2, double dy2, double dx3, double dy3) {
      // Like the other relative calls, every control point is a delta from the already shifted
      // current point.
      target.relCurveTo(dx1, dy1, dx2, dy2, dx3, dy3);
   }

   /** Rotates the target around the point that is (centerX, 0) here, so the offset stays outside the rotation. */
   @Override
   public void rotateBy(double angle, double centerX) {
      target.translate(offsetX, offsetY);
      target.rotateBy(angle, centerX);
      target.translate(-offsetX, -offsetY);
   }

   /** Skews the target around this context's origin, so the offset stays outside the skew. */
   @Override
   public void skewBy(double degrees, double skewSign) {
      target.translate(offsetX, offsetY);
      target.skewBy(degrees, skewSign);
      target.translate(-offsetX, -offsetY);
   }
}
