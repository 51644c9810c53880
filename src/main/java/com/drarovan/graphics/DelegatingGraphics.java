/*
 * Wraps a Canvas and forwards nearly every drawing, path, state, clip, text and query call to it
 * unchanged, so a subclass overrides only the calls it wants to alter, as EmphasisGraphics and
 * TransformingGraphics do with colours. The wrapper holds just the delegate and the callsFlush
 * flag; that flag answers isValidating and decides whether assertValid also checks the delegate.
 * Scale, bounds, transform, state depth, text metrics, equality, hashing and toString are all read
 * from the delegate each time they are asked for.
 */
package com.drarovan.graphics;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;

import java.util.EnumSet;

import unnamed.Color3;
import unnamed.Preconditions;

/**
 * Calls the delegate makes on itself stay inside the delegate, so an override in a subclass only
 * sees calls made on the wrapper.
 */
public abstract class DelegatingGraphics extends GraphicsContext {
   /**
    * The wrapped canvas that every forwarding method sends its call to; it is fixed for the
    * wrapper's lifetime.
    */
   private final Canvas delegate;
   /**
    * Holds the same callsFlush value given to GraphicsContext; here it answers isValidating and
    * gates the delegate check in assertValid.
    */
   private final boolean ownsFlush;

   protected DelegatingGraphics(Canvas delegate, boolean callsFlush) {
      // The superclass constructor must run first, so callsFlush goes to it before the delegate is
      // stored.
      super(callsFlush);
      // The check sits inside an assert, so it runs only with assertions enabled; otherwise a null
      // delegate fails two lines down at getScale with a NullPointerException.
      assert Preconditions.checkArgument(delegate != null);
      this.delegate = delegate;
      this.ownsFlush = callsFlush;
      // Copies the delegate's scale into the GraphicsContext state once; getScale below still asks
      // the delegate on every call.
      this.setScale(delegate.getScale());
   }

   @Override
   public boolean isValidating() {
      // A wrapper built with callsFlush false never reports itself as validating.
      return ownsFlush;
   }

   @Override
   public void moveTo(float x, float y) {
      // The float, long and double moveTo overloads each forward with their own argument types, so
      // the delegate's overload of the same type receives the call.
      delegate.moveTo(x, y);
   }

   @Override
   public void setClipRect(ClipBounds clipRect) {
      this.delegate.setClipRect(clipRect);
   }

   @Override
   public void drawRoundedRect(final double x, final double y, final double width, final double height, final double cornerRadius) {
      this.delegate.drawRoundedRect(x, y, width, height, cornerRadius);
   }

   @Override
   public void outlineRoundedRect(double x, double y, double width, double height, double cornerRadius) {
      this.delegate.outlineRoundedRect(x, y, width, height, cornerRadius);
   }

   @Override
   public void flush() {
      // Always forwards, whatever ownsFlush says; the flag only changes isValidating and
      // assertValid.
      this.delegate.flush();
   }

   @Override
   public void closeSubpath() {
      delegate.closeSubpath();
   }

   @Override
   public void strokePath() {
      delegate.strokePath();
   }

   @Override
   public void clip() {
      delegate.clip();
   }

   @Override
   public ClipBounds getOuterBounds() {
      return delegate.getOuterBounds();
   }

   @Override
   public ClipBounds getInnerBounds() {
      return delegate.getInnerBounds();
   }

   @Override
   public void curveTo(double x1, double y1, double x2, double y2, double x3, double y3) {
      delegate.curveTo(x1, y1, x2, y2, x3, y3);
   }

   @Override
   public void assertValid() {
      // With ownsFlush false only this wrapper's own GraphicsContext state is checked, not the
      // delegate.
      if (ownsFlush)
         delegate.assertValid();
      super.assertValid();
   }

   @Override
   public void drawImage(Bitmap bitmap, double x, double y) {
      this.delegate.drawImage(bitmap, x, y);
   }

   @Override
   public void paintImageWithScale(Bitmap bitmap, double x, double y, double scale) {
      this.delegate.paintImageWithScale(bitmap, x, y, scale);
   }

   @Override
   public void showText(String text) {
      this.delegate.showText(text);
   }

   @Override
   public void drawText(double x, double y, String text, Color3 color, int align) {
      this.delegate.drawText(x, y, text, color, align);
   }

   @Override
   public void drawText(double x, double y, String text, Color3 color, boolean flipX, int align) {
      this.delegate.drawText(x, y, text, color, flipX, align);
   }

   /**
    * Equality (apart from identity) and hashing both go to the delegate, so a wrapper and its
    * delegate hash alike, and the two stay consistent with each other.
    */
   @Override
   public boolean equals(Object obj) {
      return obj == this || delegate.equals(obj);
   }

   @Override
   public void fillPath() {
      delegate.fillPath();
   }

   @Override
   public void strokeAndFill() {
      delegate.strokeAndFill();
   }

   @Override
   public DoubleRectangle getBounds() {
      return delegate.getBounds();
   }

   @Override
   public LongRectangle getClipBounds() {
      return this.delegate.getClipBounds();
   }

   @Override
   public FontExtents getFontExtents() {
      return this.delegate.getFontExtents();
   }

   @Override
   public DoubleRectangle getLocalBounds() {
      return this.delegate.getLocalBounds();
   }

   @Override
   public TextExtents measureText(String text) {
      return this.delegate.measureText(text);
   }

   @Override
   public int hashCode() {
      return delegate.hashCode();
   }

   @Override
   public boolean contains(double x, double y) {
      return delegate.contains(x, y);
   }

   @Override
   public boolean containsPoint(double x, double y) {
      return delegate.containsPoint(x, y);
   }

   @Override
   public PixelSurface createSurface(long originX, long originY, long width, long height) {
      // Surfaces, bitmaps and patterns are made by the delegate and returned as they are; this
      // class does not wrap them.
      return delegate.createSurface(originX, originY, width, height);
   }

   @Override
   public void translate(double dx, double dy) {
      delegate.translate(dx, dy);
   }

   @Override
   public Bitmap createBitmap(int width, int height, PixelFormat pixelFormat) {
      return delegate.createBitmap(width, height, pixelFormat);
   }

   @Override
   public void paintImage(Bitmap bitmap, double x, double y) {
      this.delegate.paintImage(bitmap, x, y);
   }

   @Override
   public void lineTo(final double x, final double y) {
      this.delegate.lineTo(x, y);
   }

   @Override
   public void save() {
      // save, restore and getStateDepth all act on the delegate's state stack, so saves made
      // directly on the delegate also show in this wrapper's getStateDepth.
      delegate.save();
   }

   @Override
   public void restore() {
      delegate.restore();
   }

   @Override
   public void fill() {
      delegate.fill();
   }

   @Override
   public void fill(double alpha) {
      this.delegate.fill(alpha);
   }

   @Override
   public void drawRect(double x, double y, double width, double height) {
      this.delegate.drawRect(x, y, width, height);
   }

   @Override
   public void relCurveTo(double dx1, double dy1, double dx2, double dy2, double dx3, double dy3) {
      delegate.relCurveTo(dx1, dy1, dx2, dy2, dx3, dy3);
   }

   @Override
   public void rotateBy(double angle, double centerX) {
      delegate.rotateBy(angle, centerX);
   }

   @Override
   public void skewBy(double degrees, double skewSign) {
      delegate.skewBy(degrees, skewSign);
   }

   @Override
   public void endPath() {
      delegate.endPath();
   }

   @Override
   public void setTolerance(double value) {
      delegate.setTolerance(value);
   }

   @Override
   public void drawRoundedRect(double x, double y, double width, double height, double radius, EnumSet corners) {
      // The corner set is passed on as a raw EnumSet; the delegate decides which corners it holds.
      delegate.drawRoundedRect(x, y, width, height, radius, corners);
   }

   @Override
   public void outlineRoundedRect(double x, double y, double width, double height, double radius, EnumSet corners) {
      delegate.outlineRoundedRect(x, y, width, height, radius, corners);
   }

   @Override
   public void hatchRoundedRect(double x, double y, double width, double height, double radius, Color3 color1, Color3 color2, EnumSet set) {
      delegate.hatchRoundedRect(x, y, width, height, radius, color1, color2, set);
   }

   @Override
   public void drawRoundedRectWithWidth(double x, double y, double width, double height, double radius, EnumSet corners, double strokeWidth) {
      delegate.drawRoundedRectWithWidth(x, y, width, height, radius, corners, strokeWidth);
   }

   @Override
   public void fillRoundedRectPath(double x, double y, double width, double height, double radius, EnumSet corners) {
      delegate.fillRoundedRectPath(x, y, width, height, radius, corners);
   }

   @Override
   public void beginPath() {
      delegate.beginPath();
   }

   @Override
   public int getStateDepth() {
      return delegate.getStateDepth();
   }

   @Override
   public void scaleBy(double scaleX, double scaleY) {
      delegate.scaleBy(scaleX, scaleY);
   }

   @Override
   public void setLineWidth(double width) {
      delegate.setLineWidth(width);
   }

   @Override
   public void setColor(double red, double green, double blue, double alpha) {
      delegate.setColor(red, green, blue, alpha);
   }

   @Override
   public void setColor(Color3 color) {
      // The Color3 overload goes straight to the delegate and skips the four-double setColor, so a
      // subclass that remaps colours there does not see colours set this way.
      delegate.setColor(color);
   }

   @Override
   public void draw(DrawOperation op) {
      // Subclasses override this to inspect or change the operation before it reaches the
      // delegate.
      delegate.draw(op);
   }

   @Override
   public Color3 mapColor(Color3 color) {
      // Returns the delegate's mapping; TransformingGraphics applies its own matrix before calling
      // this.
      return delegate.mapColor(color);
   }

   @Override
   public void setDashPattern(double[] dashPattern, double dashOffset) {
      this.delegate.setDashPattern(dashPattern, dashOffset);
   }

   @Override
   public void setDash(double[] dashPattern) {
      delegate.setDash(dashPattern);
   }

   @Override
   public void setFillRule(FillRule fillRule) {
      delegate.setFillRule(fillRule);
   }

   @Override
   public void setBrush(Brush source) {
      delegate.setBrush(source);
   }

   @Override
   public void setOpacity(double opacity) {
      delegate.setOpacity(opacity);
   }

   @Override
   public void setLineCap(LineCap lineCap) {
      delegate.setLineCap(lineCap);
   }

   @Override
   public void setFont(Font font) {
      delegate.setFont(font);
   }

   @Override
   public void setFlatness(double flatness) {
      delegate.setFlatness(flatness);
   }

   @Override
   public void setStrokeWidth(double strokeWidth) {
      delegate.setStrokeWidth(strokeWidth);
   }

   @Override
   public void mask(Mask mask) {
      delegate.mask(mask);
   }

   @Override
   public void setSource(Source hintStyle) {
      delegate.setSource(hintStyle);
   }

   @Override
   public void setFontProvider(FontProvider font) {
      delegate.setFontProvider(font);
   }

   @Override
   public void setAlpha(double alpha) {
      delegate.setAlpha(alpha);
   }

   @Override
   public void restoreClip() {
      delegate.restoreClip();
   }

   @Override
   public void resetClip() {
      delegate.resetClip();
   }

   @Override
   public String toString() {
      // A wrapper prints the same text as the canvas it wraps.
      return delegate.toString();
   }

   @Override
   public void moveTo(long x, long y) {
      delegate.moveTo(x, y);
   }

   @Override
   public Pattern2 createLinearPattern(double startX, double startY, double endX, double endY) {
      return delegate.createLinearPattern(startX, startY, endX, endY);
   }

   @Override
   public Pattern2 createRadialPattern(double centerX, double centerY, double radius, double focalX, double focalY, double focalRadius) {
      return delegate.createRadialPattern(centerX, centerY, radius, focalX, focalY, focalRadius);
   }

   @Override
   public ClipRegion getTransform() {
      return delegate.getTransform();
   }

   @Override
   public double getScale() {
      // The delegate's current scale, which may differ from the value copied into GraphicsContext
      // at construction.
      return delegate.getScale();
   }

   /**
    * Goes through setColor, so a subclass that overrides the four-double setColor also sees the
    * colours set through setRgba.
    */
   @Override
   public void setRgba(double red, double green, double blue, double alpha) {
      setColor(red, green, blue, alpha);
   }

   @Override
   public Color3 replaceColor(Color3 color) {
      // Goes straight to the delegate, so a subclass's four-double setColor override does not
      // affect it.
      return delegate.replaceColor(color);
   }

   @Override
   public void setLineThickness(double lineThickness) {
      // setLineWidth, setStrokeWidth and setLineThickness are forwarded separately, each to the
      // delegate method of the same name.
      delegate.setLineThickness(lineThickness);
   }

   @Override
   public void closePath() {
      delegate.closePath();
   }

   @Override
   public void moveTo(double x, double y) {
      delegate.moveTo(x, y);
   }

   @Override
   public void relMoveTo(double dx, double dy) {
      delegate.relMoveTo(dx, dy);
   }

   @Override
   public void relLineTo(double dx, double dy) {
      delegate.relLineTo(dx, dy);
   }

   @Override
   public void arc(double centreX, double centreY, double radius, double angle1, double angle2) {
      delegate.arc(centreX, centreY, radius, angle1, angle2);
   }

   @Override
   public void strokeArc(double cx, double cy, double radius, double angle1, double angle2) {
      delegate.strokeArc(cx, cy, radius, angle1, angle2);
   }

   @Override
   public void strokeCurveTo(double ctrl1X, double ctrl1Y, double ctrl2X, double ctrl2Y, double endX, double endY) {
      delegate.strokeCurveTo(ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, endX, endY);
   }

   @Override
   public void setDashOffset(double dashOffset) {
      delegate.setDashOffset(dashOffset);
   }

   @Override
   public boolean isPointInPath(double x, double y) {
      // Hit tests run on the delegate's current path, which the path calls above build.
      return delegate.isPointInPath(x, y);
   }

   @Override
   public boolean isPointInFill(double x, double y) {
      return delegate.isPointInFill(x, y);
   }

   @Override
   public void setMiterLimit(double limit) {
      delegate.setMiterLimit(limit);
   }
}
