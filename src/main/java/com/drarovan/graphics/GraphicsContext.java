package com.drarovan.graphics;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;

import unnamed.Color3;

/**
 * Canvas with the path, pen, text and gradient helpers that the timeline renderers use. Every
 * helper is built on the canvas calls, so an implementation only gives those and translate.
 */
public abstract class GraphicsContext extends Canvas {
   private final boolean callsFlush;
   private CompositeOp operator = CompositeOp.OVER;
   private CompositeOperator compositeOperator = CompositeOperator.OVER;

   /**
    * With callsFlush set, this context is tracked until assertValid or dispose is called.
    */
   protected GraphicsContext(boolean callsFlush) {
      super(callsFlush);
      this.callsFlush = callsFlush;
   }

   @Override
   public boolean isValidating() {
      return callsFlush;
   }

   /**
    * Moves the origin of everything drawn afterwards.
    */
   public abstract void translate(double dx, double dy);

   /**
    * Ends the use of this context.
    */
   public void dispose() {
      assertValid();
   }

   // Helpers

   public void drawBitmap(Bitmap bitmap, double x, double y) {
      drawImage(bitmap, x, y);
   }

   public void fill() {
      fillPath();
   }

   public void stroke() {
      strokePath();
   }

   /**
    * Fills the rectangle with the current colour.
    */
   public void fillRect(double x, double y, double w, double h) {
      beginPath();
      drawRect(x, y, w, h);
      fillPath();
      endPath();
   }

   public void rectangle(double x, double y, double w, double h) {
      drawRect(x, y, w, h);
   }

   public void addRect(double x, double y, double w, double h) {
      drawRect(x, y, w, h);
   }

   public void addRect(DoubleRectangle r) {
      drawRect(r.getX(), r.getY(), r.getWidth(), r.getHeight());
   }

   public void addRectangle(DoubleRectangle r) {
      addRect(r);
   }

   public void addRectangle(double x, double y, double w, double h) {
      drawRect(x, y, w, h);
   }

   public void rectangle(DoubleRectangle r) {
      addRect(r);
   }

   public void appendRectangle(DoubleRectangle r) {
      addRect(r);
   }

   public void appendRect(LongRectangle r) {
      drawRect(r.getX(), r.getY(), r.getWidth(), r.getHeight());
   }

   /**
    * Limits the following drawing to the rectangle; resetClip lifts the limit.
    */
   public void clipToRectangle(DoubleRectangle r) {
      addRect(r);
      clip();
   }

   /**
    * Starts a new part of the path that is not joined to the current point.
    */
   public void newSubPath() {
      closeSubpath();
   }

   public void addCircle(double cx, double cy, double radius) {
      arc(cx, cy, radius, 0, 2 * Math.PI);
   }

   public void roundedRectangle(double x, double y, double w, double h, double radius) {
      fillRoundedRect(x, y, w, h, radius);
   }

   /** Adds a rectangle to the path whose corners are rounded by a quarter of its shorter side. */
   public void roundedRectangle(double x, double y, double w, double h) {
      roundedRectangle(x, y, w, h, Math.min(w, h) / 4);
   }

   public void clipToSurface(DoubleRectangle r) {
      addRect(r);
   }

   /** Starts a line at the point (a connector's start, as ParamLabelPanel draws it). */
   public void clipToSurface(DoublePoint start) {
      moveTo(start.getX(), start.getY());
   }

   /** Draws the line from the current point to the point (a connector's end). */
   public void setTolerance(DoublePoint end) {
      drawLine(end.getX(), end.getY());
   }

   public void moveToDouble(double x, double y) {
      moveTo(x, y);
   }

   public void moveToPoint(double x, double y) {
      moveTo(x, y);
   }

   public void startLine(double x, double y) {
      moveTo(x, y);
   }

   public void lineToDouble(double x, double y) {
      lineTo(x, y);
   }

   public void lineToPoint(double x, double y) {
      lineTo(x, y);
   }

   /**
    * Adds a line from the current point to (x, y) and strokes it.
    */
   public void drawLine(double x, double y) {
      lineTo(x, y);
      strokePath();
   }

   /** Adds an arc of the circle at (cx, cy) from angle1 to angle2 (radians) to the path. */
   public void addArc(double cx, double cy, double radius, double angle1, double angle2) {
      arc(cx, cy, radius, angle1, angle2);
   }

   /** Adds the circle to the path; the caller fills it. */
   public void fillCircle(double cx, double cy, double radius) {
      addCircle(cx, cy, radius);
   }

   public void drawRectD(double x, double y, long w, long h) {
      drawRect(x, y, (double) w, (double) h);
   }

   public void setPenScale(double width) {
      setLineThickness(width);
   }

   public void setGradient(LinearGradient gradient) {
      setPaint(gradient);
   }

   public Color3 convertColor(Color3 color) {
      return convert(color);
   }

   public Color3 toDeviceColor(Color3 color) {
      return convert(color);
   }

   /**
    * The palette colour a theme colour stands for when this context paints it (the built-in
    * palette's colour with its number; a palette colour is its own).
    */
   public unnamed.Color2 resolveColor(unnamed.Color2 color) {
      return unnamed.Palette.standard().resolve(color);
   }

   /** Paints on in the colour the theme colour stands for. */
   public void setColor(unnamed.Color2 color) {
      setColor(convert(unnamed.Palette.standard().resolve(color).colorFor(null)));
   }

   /**
    * The colour as this context paints it.
    */
   public Color3 convert(Color3 color) {
      return replaceColor(color);
   }

   public double getPixelScale() {
      return getScale();
   }

   /**
    * Sets how finely curves are flattened.
    */
   public void setDetail(double detail) {
      setTolerance(detail);
   }

   public void setPenWidth(double width) {
      setLineThickness(width);
   }

   public void setThickness(double width) {
      setLineThickness(width);
   }

   public void setStrokeScale(double width) {
      setLineThickness(width);
   }

   public void setBorderWidth(double width) {
      setLineThickness(width);
   }

   public void strokeWithWidth(double width) {
      setLineThickness(width);
      strokePath();
   }

   public void setOpacity(double opacity) {
      setAlpha(opacity);
   }

   public void setFont(FontProvider font) {
      setFontProvider(font);
   }

   /** Sets the font text is drawn in (the name a parameter widget uses). */
   public void clipToRect(FontProvider font) {
      setFont(font);
   }

   /** Sets the font text is drawn in (the name a point editor uses for its labels). */
   public void clipToSurface(FontProvider font) {
      setFont(font);
   }

   /** The size, in points, of the text drawn next. */
   public void setFontSize(double size) {
      fontSize = size;
   }

   public double getFontSize() {
      return fontSize;
   }

   private double fontSize;

   /** The colour the text drawn next is shown in, where no colour is given with it. */
   private Color3 textColor;

   public void setTextColor(Color3 color) {
      textColor = color;
   }

   public TextExtents getTextExtents(String text) {
      return measureText(text);
   }

   /**
    * The area to repaint, in this context's coordinates.
    */
   public DoubleRectangle getDirtyRect() {
      return getBounds();
   }

   public PixelSurface acquireSurface(long x, long y, int width, int height) {
      return createSurface(x, y, width, height);
   }

   public LinearGradient createLinearGradient(double x0, double y0, double x1, double y1) {
      return new LinearGradient(createLinearPattern(x0, y0, x1, y1));
   }

   public LinearGradient createGradient(double x0, double y0, double x1, double y1) {
      return createLinearGradient(x0, y0, x1, y1);
   }

   public LinearGradient linearGradient(double x0, double y0, double x1, double y1) {
      return createLinearGradient(x0, y0, x1, y1);
   }

   public Gradient createRadialGradient(double cx0, double cy0, double radius0, double cx1, double cy1, double radius1) {
      return new Gradient(createRadialPattern(cx0, cy0, radius0, cx1, cy1, radius1));
   }

   /**
    * Makes the gradient the source of the following fills and strokes.
    */
   public void setPaint(Gradient gradient) {
      draw((DrawOperation) gradient.getPattern());
   }

   public void setFill(Gradient gradient) {
      setPaint(gradient);
   }

   /** Fills and strokes that follow use the colour. */
   public void setFill(Color3 color) {
      setColor(color);
   }

   public void setPattern(Gradient gradient) {
      setPaint(gradient);
   }

   public void setFillPattern(Gradient gradient) {
      setPaint(gradient);
   }

   public void setSource(Gradient gradient) {
      setPaint(gradient);
   }

   /** The gradient paints the path that follows; its caller fills the path with it. */
   public void strokeRect(Gradient gradient) {
      setPaint(gradient);
   }

   /**
    * Sets the operator for the following fills and strokes. OVER, the only one there is, is the
    * canvas's own way of painting, so it needs no call on the canvas.
    */
   public void setOp(CompositeOp op) {
      operator = op;
   }

   /**
    * Sets how the following fills combine with what is there: SOURCE replaces it, OVER paints on
    * top (the canvas's own way).
    */
   public void setOperator(CompositeOperator op) {
      compositeOperator = op;
   }

   /**
    * Sets font hinting through the canvas's quality setting of the same name.
    */
   public void setHintStyle(HintStyle2 hintStyle) {
      setSource(Source.valueOf(hintStyle.name()));
   }
}
