/*
 * Draws into a Cairo surface through native calls that each take the handle of a native context
 * made for that surface. Paths, the current source, the clip and the matrix all live in that
 * native context. On the Java side the class keeps a count of saves for getStateDepth, an alpha
 * multiplied into every colour and image paint, and the font provider used for measuring text. The
 * native library is loaded when the class is first initialised, and dispose frees the native
 * context.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.Brush;
import com.drarovan.graphics.ClipBounds;
import com.drarovan.graphics.ClipRegion;
import com.drarovan.graphics.CompositeOperator;
import com.drarovan.graphics.DrawOperation;
import com.drarovan.graphics.FillRule;
import com.drarovan.graphics.Font;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.FontProvider;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.HatchPainter;
import com.drarovan.graphics.IntBufferImage;
import com.drarovan.graphics.LineCap;
import com.drarovan.graphics.Mask;
import com.drarovan.graphics.Pattern2;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.graphics.PixelSurface;
import com.drarovan.graphics.Source;
import com.drarovan.graphics.TextExtents;

import java.util.EnumSet;

import com.drarovan.base.geom.LongRectangle;
import unnamed.Checks;
import unnamed.Color3;
import unnamed.PlatformUtils;

/**
 * A graphics context that draws into a Cairo surface through the Cairo native library. Paths,
 * sources and clips live in the native context; this class keeps the state depth, the alpha that
 * colours are multiplied with, and the font provider text is measured with.
 */
public class CairoGraphicsOutput extends GraphicsContext {

   /**
    * Guarded by the class lock through loadLibrary, so concurrent callers load the library only
    * once.
    */
   private static boolean loaded;

   /**
    * Loads the native library of the Cairo classes, once.
    */
   public static synchronized void loadLibrary() {
      if (!loaded) {
         PlatformUtils.loadNativeLibrary("cairo-graphics");
         loaded = true;
      }
   }

   static {
      // Running the load in the static initialiser links the native methods below before any
      // constructor can call create.
      loadLibrary();
   }

   private final CairoSurface surface;
   /**
    * This holds the native context handle and is 0 after dispose; it is set back to 0 there so a
    * second dispose does not destroy the context twice.
    */
   private long context;
   /**
    * Counts save calls minus restore calls made through this object, including those made inside
    * hatchRoundedRect and drawText.
    */
   private int stateDepth;
   /**
    * This is a plain field, so the native save and restore do not keep or bring back its value.
    */
   private double alpha = 1;
   private FontProvider fontProvider;

   public CairoGraphicsOutput(CairoSurface surface, boolean callsFlush) {
      super(callsFlush);
      // The surface must already hold a native surface pointer; this is checked only when
      // assertions are enabled.
      assert Checks.check(surface != null && surface.mSurfacePtr != 0);
      this.surface = surface;
      this.context = create(surface.mSurfacePtr);
   }

   public CairoSurface getSurface() {
      return surface;
   }

   @Override
   public void dispose() {
      // The inherited dispose runs assertValid before the native context is freed.
      super.dispose();
      if (context != 0) {
         destroy(context);
         context = 0;
      }
   }

   // State

   @Override
   public void save() {
      save(context);
      stateDepth++;
   }

   @Override
   public void restore() {
      // A restore without a matching save is caught only when assertions are enabled; otherwise
      // the native restore still runs and the count goes below zero.
      assert Checks.checkState(stateDepth > 0);
      restore(context);
      stateDepth--;
   }

   @Override
   public int getStateDepth() {
      return stateDepth;
   }

   @Override
   public void flush() {
      flushSurface(surface.mSurfacePtr);
   }

   @Override
   public void translate(double dx, double dy) {
      translate(context, dx, dy);
   }

   @Override
   public void scaleBy(double sx, double sy) {
      scale(context, sx, sy);
   }

   @Override
   public void setTolerance(double tolerance) {
      setTolerance(context, tolerance);
   }

   /** Sets how what is drawn afterwards combines with what is there. */
   public void setOperator(CompositeOperator operator) {
      // The enum's ordinal is passed as the native operator value, so CompositeOperator's constant
      // order has to match the values the native side expects; the same holds for Source, FillRule
      // and LineCap below.
      setOperator(context, operator.ordinal());
   }

   // Sources

   @Override
   public void setRgba(double red, double green, double blue, double a) {
      // The context alpha scales the colour's own alpha: a colour at 0.8 painted with alpha 0.5 is
      // set with 0.4.
      setSourceRgba(context, red, green, blue, a * alpha);
   }

   @Override
   public void setColor(Color3 color) {
      setRgba(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
   }

   @Override
   public Color3 replaceColor(Color3 color) {
      return color;
   }

   @Override
   public void setAlpha(double alpha) {
      // Only later setRgba, setColor and image calls use the new value; the source that is already
      // set keeps its alpha.
      this.alpha = alpha;
   }

   /** Makes a pattern the source; other operations are run. */
   @Override
   public void draw(DrawOperation operation) {
      // A Cairo pattern is prepared and then made the source; any other operation runs at once and
      // leaves the source as it was.
      if (operation instanceof CairoPattern) {
         final CairoPattern pattern = (CairoPattern) operation;
         pattern.prepare();
         setSourcePattern(context, pattern.handle);
      } else {
         operation.execute();
      }
   }

   @Override
   public void mask(Mask mask) {
      // Only a Cairo pattern or a Cairo bitmap can act as a mask; any other kind of mask draws
      // nothing.
      if (mask instanceof CairoPattern) {
         maskPattern(context, ((CairoPattern) mask).handle);
      } else if (mask instanceof CairoBitmap) {
         maskSurface(context, ((CairoBitmap) mask).getSurface().mSurfacePtr, 0, 0);
      }
   }

   @Override
   public void setSource(Source source) {
      // This sets the antialias mode from the Source's ordinal, which is how setHintStyle in
      // GraphicsContext reaches the native side.
      setAntialias(context, source.ordinal());
   }

   @Override
   public void setBrush(Brush brush) {
      // Only a Cairo bitmap becomes the source, placed at the origin; any other brush leaves the
      // current source unchanged.
      if (brush instanceof CairoBitmap) {
         setSourceSurface(context, ((CairoBitmap) brush).getSurface().mSurfacePtr, 0, 0);
      }
   }

   // Pen

   @Override
   public void setLineThickness(double lineThickness) {
      // setLineThickness and setStrokeWidth both set the same native line width.
      setLineWidth(context, lineThickness);
   }

   @Override
   public void setStrokeWidth(double strokeWidth) {
      setLineWidth(context, strokeWidth);
   }

   @Override
   public void setDashPattern(double[] dashPattern, double offset) {
      setDash(context, dashPattern, offset);
   }

   @Override
   public void setDashOffset(double dashOffset) {
      // Reads the current dash array back from the native context and sets it again with only the
      // offset changed.
      setDash(context, getDash(context), dashOffset);
   }

   @Override
   public void setFillRule(FillRule fillRule) {
      setFillRule(context, fillRule.ordinal());
   }

   @Override
   public void setLineCap(LineCap lineCap) {
      setLineCap(context, lineCap.ordinal());
   }

   @Override
   public void setMiterLimit(double limit) {
      setMiterLimit(context, limit);
   }

   // Paths

   @Override
   public void beginPath() {
      newPath(context);
   }

   /**
    * Ends the path being built; it stays for the fill or stroke that follows (a marker handle's
    * path is built, ended, then filled by its caller), and beginPath starts the next one.
    */
   @Override
   public void endPath() {
   }

   @Override
   public void closePath() {
      // closePath and closeSubpath both close the current subpath in the native context.
      closePath(context);
   }

   @Override
   public void closeSubpath() {
      closePath(context);
   }

   @Override
   public void moveTo(float x, float y) {
      moveTo(context, x, y);
   }

   @Override
   public void moveTo(long x, long y) {
      moveTo(context, x, y);
   }

   @Override
   public void moveTo(double x, double y) {
      moveTo(context, x, y);
   }

   @Override
   public void relMoveTo(double x, double y) {
      relMoveTo(context, x, y);
   }

   @Override
   public void lineTo(double x, double y) {
      lineTo(context, x, y);
   }

   @Override
   public void relLineTo(double x, double y) {
      relLineTo(context, x, y);
   }

   @Override
   public void arc(double centreX, double centreY, double radius, double angle1, double angle2) {
      arc(context, centreX, centreY, radius, angle1, angle2);
   }

   @Override
   public void curveTo(double x1, double y1, double x2, double y2, double x3, double y3) {
      curveTo(context, x1, y1, x2, y2, x3, y3);
   }

   @Override
   public void strokeArc(double cx, double cy, double radius, double angle1, double angle2) {
      // The path is cleared first, so the stroke draws the arc alone and not also whatever path
      // was being built.
      newPath(context);
      arc(context, cx, cy, radius, angle1, angle2);
      stroke(context, false);
   }

   @Override
   public void strokeCurveTo(double ctrl1X, double ctrl1Y, double ctrl2X, double ctrl2Y, double endX, double endY) {
      // Unlike strokeArc, this adds the curve to the path being built, so the stroke draws the
      // whole path, and the stroke then clears it.
      curveTo(context, ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, endX, endY);
      stroke(context, false);
   }

   @Override
   public void drawRect(double x, double y, double w, double h) {
      rectangle(context, x, y, w, h);
   }

   @Override
   public void fillPath() {
      fill(context, false);
   }

   @Override
   public void strokePath() {
      stroke(context, false);
   }

   @Override
   public void strokeAndFill() {
      // Fill keeps the path (preserve true) so the stroke can use it; the stroke then clears the
      // path.
      fill(context, true);
      stroke(context, false);
   }

   @Override
   public boolean isPointInPath(double x, double y) {
      // This tests the area the current pen would stroke, so the result depends on the line width,
      // while isPointInFill tests the inside of the path.
      return inStroke(context, x, y);
   }

   @Override
   public boolean isPointInFill(double x, double y) {
      return inFill(context, x, y);
   }

   @Override
   public void hatchRoundedRect(double x, double y, double w, double h, double d, Color3 color1, Color3 color2,
         EnumSet<Corner> corners) {
      // The save and restore keep the clip to the rounded rectangle for the hatch only. The last
      // argument to paintHatch is four times the pixel scale, rounded and at least 1, so scale 1.5
      // gives 6 and scale 0.1 gives 1.
      save();
      beginPath();
      fillRoundedRectPath(x, y, w, h, d, corners);
      clip();
      HatchPainter.paintHatch(this, x, x, y, w, h, color1, color2, (int) Math.max(1, Math.round(4 * getScale())));
      restore();
   }

   // Clip and bounds

   @Override
   public void clip() {
      clip(context);
   }

   /** Strokes the path, as the drawing code ends its lines and outlines with it (resetClip lifts the clip). */
   @Override
   public void restoreClip() {
      stroke(context, false);
   }

   @Override
   public void resetClip() {
      resetClip(context);
   }

   @Override
   public DoubleRectangle getBounds() {
      // The extents come back as two corners, x1, y1, x2, y2, in user coordinates; for example
      // [10, 20, 110, 70] becomes the rectangle (10, 20, 100, 50).
      final double[] e = clipExtents(context);
      return new DoubleRectangle(e[0], e[1], e[2] - e[0], e[3] - e[1]);
   }

   @Override
   public DoubleRectangle getLocalBounds() {
      return getBounds();
   }

   /** The whole surface, in device pixels. */
   @Override
   public ClipBounds getOuterBounds() {
      final double[] e = surfaceExtents(surface.mSurfacePtr);
      return new ClipBounds(e[0], e[1], e[2] - e[0], e[3] - e[1]);
   }

   /** The current clip, in device pixels. */
   @Override
   public ClipBounds getInnerBounds() {
      final double[] e = deviceClipExtents(context);
      return new ClipBounds(e[0], e[1], e[2] - e[0], e[3] - e[1]);
   }

   @Override
   public void setClipRect(ClipBounds clipRect) {
      // The clip is reset first because a native clip intersects with any clip already in place;
      // with a null rectangle, the area is left unclipped.
      resetClip(context);
      if (clipRect != null) {
         newPath(context);
         // The rectangle is in device pixels, the same units that getInnerBounds reports, so the
         // matrix does not move it.
         deviceRectangle(context, clipRect.getX(), clipRect.getY(), clipRect.getWidth(), clipRect.getHeight());
         clip(context);
      }
   }

   // Images and patterns

   @Override
   public Bitmap createBitmap(int width, int height, PixelFormat format) {
      return new CairoBitmap(width, height, format);
   }

   @Override
   public PixelSurface createSurface(long width, long height, long borderLeft, long borderTop) {
      // Makes a new ARGB32 bitmap of the given size, with the size cast to int, and wraps its
      // pixels and row stride in an IntBufferImage whose area starts at (0, 0).
      final CairoBitmap bitmap = new CairoBitmap((int) width, (int) height, PixelFormat.ARGB32);
      return new IntBufferImage(bitmap.getPixels(), bitmap.getStride(), PixelFormat.ARGB32,
            new LongRectangle(0, 0, width, height), borderLeft, borderTop);
   }

   @Override
   public Pattern2 createLinearPattern(double fromX, double fromY, double toX, double toY) {
      return CairoGradientPattern.createLinearGradient(fromX, fromY, toX, toY);
   }

   @Override
   public Pattern2 createRadialPattern(double cx0, double cy0, double radius0, double cx1, double cy1,
         double radius1) {
      return CairoGradientPattern.createRadialGradient(cx0, cy0, radius0, cx1, cy1, radius1);
   }

   /** A new mesh pattern to build patches in. */
   @Override
   public ClipRegion getTransform() {
      return CairoMeshPattern.create();
   }

   @Override
   public void drawImage(Bitmap image, double x, double y) {
      // Images are painted at a scale of 1 with the context alpha; drawImage and paintImage do the
      // same thing.
      paintSurface(context, surfaceOf(image), x, y, 1, alpha);
   }

   @Override
   public void paintImage(Bitmap image, double x, double y) {
      paintSurface(context, surfaceOf(image), x, y, 1, alpha);
   }

   /** Paints the image at (x, y), scaled to the given width with its aspect kept. */
   @Override
   public void paintImageWithScale(Bitmap image, double x, double y, double width) {
      // The scale is width divided by the image's width, so a 200-pixel image drawn at width 50 is
      // scaled by 0.25. An image of width 0 is skipped, so no division by zero takes place.
      if (image.getWidth() > 0) {
         paintSurface(context, surfaceOf(image), x, y, width / image.getWidth(), alpha);
      }
   }

   private static long surfaceOf(Bitmap image) {
      // Any Bitmap that is not a CairoBitmap fails this cast with a ClassCastException.
      return ((CairoBitmap) image).getSurface().mSurfacePtr;
   }

   // Text

   @Override
   public void setFont(Font font) {
      // Only a font that is also a FontProvider is used; any other font is ignored.
      if (font instanceof FontProvider) {
         setFontProvider((FontProvider) font);
      }
   }

   @Override
   public void setFontProvider(FontProvider provider) {
      // The provider is kept for measuring whatever its kind, but only a CairoScaledFont changes
      // the native font that showText draws with.
      this.fontProvider = provider;
      if (provider instanceof CairoScaledFont) {
         setScaledFont(context, ((CairoScaledFont) provider).handle);
      }
   }

   @Override
   public FontExtents getFontExtents() {
      // Both metric calls need a font provider to have been set first; this is checked only when
      // assertions are enabled.
      assert Checks.checkState(fontProvider != null);
      return fontProvider.getFontExtents2();
   }

   @Override
   public TextExtents measureText(String text) {
      assert Checks.checkState(fontProvider != null);
      return fontProvider.measureText(text);
   }

   @Override
   public void showText(String text) {
      showText(context, text);
   }

   /** Draws the text with its baseline starting at (x, y), in the font scaled by fontSize steps. */
   @Override
   protected void drawText(double x, double y, String text, Color3 color, int fontSize) {
      drawText(x, y, text, color, false, fontSize);
   }

   /** Draws the text at (x, y), or centred on x when center is set. */
   @Override
   protected void drawText(double x, double y, String text, Color3 color, boolean center, int fontScaleSteps) {
      // The save and restore undo the colour and the scale after the text is drawn. With
      // fontScaleSteps 2 and x 40, the context is scaled by 2 and the move goes to 20, which lands
      // back at device 40 with glyphs twice the size.
      save();
      setColor(color);
      if (fontScaleSteps > 1) {
         scale(context, fontScaleSteps, fontScaleSteps);
         x /= fontScaleSteps;
         y /= fontScaleSteps;
      }
      if (center && fontProvider != null) {
         // This runs after the scaling, in the scaled units the font's advance is measured in:
         // with advance 30 and x 100, the text starts at 85. Without a font provider, the text is
         // left-aligned.
         x -= fontProvider.measureText(text).getAdvanceX() / 2;
      }
      moveTo(context, x, y);
      showText(context, text);
      restore();
   }

   /**
    * Each native method below acts on the handle that create returns, or on a native surface
    * pointer, and is only valid while that handle has not been destroyed.
    */
   private static native long create(long surface);

   private static native void destroy(long context);

   private static native void save(long context);

   private static native void restore(long context);

   private static native void flushSurface(long surface);

   private static native void translate(long context, double dx, double dy);

   private static native void scale(long context, double sx, double sy);

   private static native void setTolerance(long context, double tolerance);

   private static native void setOperator(long context, int operator);

   private static native void setSourceRgba(long context, double red, double green, double blue, double alpha);

   private static native void setSourcePattern(long context, long pattern);

   private static native void setSourceSurface(long context, long surface, double x, double y);

   private static native void maskPattern(long context, long pattern);

   private static native void maskSurface(long context, long surface, double x, double y);

   private static native void setAntialias(long context, int quality);

   private static native void setLineWidth(long context, double width);

   private static native void setDash(long context, double[] dashes, double offset);

   private static native double[] getDash(long context);

   private static native void setFillRule(long context, int rule);

   private static native void setLineCap(long context, int cap);

   private static native void setMiterLimit(long context, double limit);

   private static native void newPath(long context);

   private static native void closePath(long context);

   private static native void moveTo(long context, double x, double y);

   private static native void relMoveTo(long context, double x, double y);

   private static native void lineTo(long context, double x, double y);

   private static native void relLineTo(long context, double x, double y);

   private static native void arc(long context, double cx, double cy, double radius, double angle1, double angle2);

   private static native void curveTo(long context, double x1, double y1, double x2, double y2, double x3, double y3);

   private static native void rectangle(long context, double x, double y, double w, double h);

   private static native void deviceRectangle(long context, double x, double y, double w, double h);

   private static native void fill(long context, boolean preserve);

   private static native void stroke(long context, boolean preserve);

   private static native boolean inStroke(long context, double x, double y);

   private static native boolean inFill(long context, double x, double y);

   private static native void clip(long context);

   private static native void resetClip(long context);

   private static native double[] clipExtents(long context);

   private static native double[] deviceClipExtents(long context);

   private static native double[] surfaceExtents(long surface);

   private static native void paintSurface(long context, long surface, double x, double y, double scale, double alpha);

   private static native void setScaledFont(long context, long scaledFont);

   private static native void showText(long context, String text);

   @Override
   public void relCurveTo(double dx1, double dy1, double dx2, double dy2, double dx3, double dy3) {
      relCurveTo(context, dx1, dy1, dx2, dy2, dx3, dy3);
   }

   @Override
   public void rotateBy(double angle, double centerX) {
      // Rotates about the point (centerX, 0) by moving the origin there, rotating, and moving it
      // back.
      translate(context, centerX, 0);
      rotate(context, angle);
      translate(context, -centerX, 0);
   }

   @Override
   public void skewBy(double degrees, double skewSign) {
      // The shear term is tan(degrees)·skewSign, so each point (x, y) becomes (x + tan·sign·y, y).
      // At 45° with sign 1, the point (0, 10) moves to about (10, 10).
      transform(context, 1, 0, Math.tan(Math.toRadians(degrees)) * skewSign, 1, 0, 0);
   }

   private static native void relCurveTo(long context, double dx1, double dy1, double dx2, double dy2, double dx3, double dy3);

   private static native void rotate(long context, double angle);

   /** Multiplies the context's matrix by (xx, yx, xy, yy, x0, y0), as cairo_transform. */
   private static native void transform(long context, double xx, double yx, double xy, double yy, double x0, double y0);
}
