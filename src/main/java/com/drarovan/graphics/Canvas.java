package com.drarovan.graphics;

import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.IntBounds;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Shape;

import java.util.EnumSet;

import unnamed.Color3;
import unnamed.InstanceTracker;
import unnamed.Preconditions;

public abstract class Canvas {

    private static final InstanceTracker tracer = new InstanceTracker(
        "GraphicsOutput", 50, true);

    protected Canvas(boolean usesResources) {
        // Registration happens only inside an assert, so the tracker sees this instance only when
        // assertions are enabled; with them off the tracker is never touched.
        assert Preconditions.verify(usesResources ? tracer.register(this) : true);
    }


    public void assertValid() {
        // Unregisters from the tracker under the same assert-only rule as the constructor;
        // subclasses that return false from isValidating skip it.
        assert Preconditions.verify(isValidating() ? tracer
            .unregister(this) : true);
    }


    public boolean isValidating() {
        return true;
    }


    public abstract void moveTo(float x, float y);


    public abstract void beginPath();


    public abstract void endPath();


    public abstract int getStateDepth();


    public abstract void flush();


    public abstract DoubleRectangle getBounds();


    public LongRectangle getClipBounds() {
        return getBounds().toLongRectangle();
    }


    public abstract void moveTo(long x, long y);


    public final void moveTo(LongPoint pos) {
        moveTo(pos.getPointX(), pos.getPointY());
    }


    public abstract void setTolerance(double tolerance);


    public abstract void scaleBy(double sx, double sy);


    /**
     * Forwards width as the radius and 1 as the angle of the four-double setRgba, so the call's
     * meaning rests entirely on that override.
     */
    public final void drawCircle(double x, double y, double width) {
        setRgba(x, y, width, 1);
    }


    public abstract void setRgba(double cx, double cy, double radius,
        double angle);


    public abstract void setColor(Color3 color3);


    /**
     * Reuses the four-double overload with red, green, blue and alpha in the slots that overload
     * names cx, cy, radius and angle.
     */
    public final void setRgba(Color3 color) {
        assert Preconditions.verifyArgument(color != null);
        setRgba(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
    }


    public abstract void draw(DrawOperation drawOperation);


    public abstract Color3 replaceColor(Color3 color3);


    public abstract void setLineThickness(double lineThickness);


    public abstract void setDashPattern(double[] dashPattern, double offset);


    public void setDash(double[] dashPattern) {
        setDashPattern(dashPattern, 0);
    }


    public abstract void setFillRule(FillRule fillRule);


    public abstract void setLineCap(LineCap lineCap);


    public abstract void setFont(Font font);


    public abstract void setStrokeWidth(double strokeWidth);


    public abstract void mask(Mask mask);


    public abstract void setSource(Source source);


    public abstract void setAlpha(double alpha);


    /** Sets the width of the lines stroked afterwards. */
    public void setLineWidth(double width) {
        setLineThickness(width);
    }


    public abstract void save();


    public abstract void restore();


    @SuppressWarnings("javadoc")
    public abstract ClipBounds getOuterBounds();


    @SuppressWarnings("javadoc")
    public abstract ClipBounds getInnerBounds();


    @SuppressWarnings("javadoc")
    public abstract void setClipRect(ClipBounds clipRect);


    public abstract void closePath();


    public abstract void moveTo(double x, double y);


    public final void moveTo(IntBounds point) {
        moveTo((double) point.getX(), (double) point.getY());
    }


    public abstract void relMoveTo(double x, double y);


    public abstract void lineTo(double x, double y);


    public final void lineTo(IntBounds point) {
        lineTo(point.getX(), point.getY());
    }


    public abstract void relLineTo(double x, double y);


    public abstract void arc(double centreX, double centreY, double radius,
        double angle1, double angle2);


    public abstract void curveTo(double x1, double y1, double x2, double y2,
        double x3, double y3);


    public abstract void strokeArc(double cx, double cy, double radius,
        double angle1, double angle2);


    /** Strokes the circle's outline as a full-turn arc from 0 to 2π. */
    public final void strokeCircle(double cx, double cy, double radius) {
        strokeArc(cx, cy, radius, 0, 2 * Math.PI);
    }


    public abstract void strokeCurveTo(double ctrl1X, double ctrl1Y,
        double ctrl2X, double ctrl2Y, double endX, double endY);


    public abstract void drawRect(double x, double y, double w, double h);


    public void drawRect(long x, long y, long w, long h) {
        drawRect((double) x, (double) y, (double) w, (double) h);
    }


    /**
     * Adds a rectangle path only; nothing here clips, so clip must be called separately if
     * clipping is wanted.
     */
    public final void clipToSurface(Shape rect) {
        assert Preconditions.verifyArgument(rect != null);
        drawRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }


    public final void clipToRect(LongRectangle rect) {
        assert Preconditions.verifyArgument(rect != null);
        drawRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }


    public final void fillRoundedShape(Shape shape, double d) {
        fillRoundedRect(shape.getX(), shape.getY(), shape.getWidth(),
            shape.getHeight(), d);
    }


    public final void outlineRoundedShape(Shape shape, double d) {
        outlineRoundedRect(shape.getX(), shape.getY(), shape.getWidth(),
            shape.getHeight(), d, EnumSet.allOf(Corner.class), 1d);
    }


    public final void outlineRoundedShape(Shape shape, double d, double lw) {
        outlineRoundedRect(shape.getX(), shape.getY(), shape.getWidth(),
            shape.getHeight(), d, EnumSet.allOf(Corner.class), lw);
    }


    public final void hatchRoundedShape(Shape standardRect, double d,
        Color3 color1, Color3 color2) {
        hatchRoundedRect(standardRect.getX(), standardRect.getY(),
            standardRect.getWidth(), standardRect.getHeight(), d, color1, color2,
            EnumSet.allOf(Corner.class));
    }


    /**
     * Scale and scaleSteps are kept in step only by setScale; both start at 1.0 and 4 to match its
     * rule.
     */
    private double scale = 1.0;
    private int scaleSteps = 4;


    public double getScale() {
        return scale;
    }


    public int getScaleSteps() {
        return scaleSteps;
    }


    /**
     * A zero radius or an empty corner set falls back to a plain rectangle path. The radius is
     * capped to half the shorter side, so w=10, h=4, d=5 gives d=2.
     */
    public void drawRoundedRect(double x, double y, double w, double h, double d,
        EnumSet<Corner> corners) {
        if (d == 0 || corners.isEmpty()) {
            drawRect(x, y, w, h);
        } else {
            // Capping at half of each side keeps the two curves on one edge from overlapping each
            // other.
            if (d > h / 2 || d > w / 2) {
                d = Math.min(h / 2, w / 2);
            }

            // distance of the curve control points from the corner, relative to d
            final double kappa = 0.29300000000000004;

            // Starts after the top-left curve when that corner is rounded, so the final curve ends
            // exactly at the start point.
            beginPath();
            if (corners.contains(Corner.TOP_LEFT)) {
                moveTo(x + d, y);
            } else {
                moveTo(x, y);
            }

            // Add upper Right corner.
            if (corners.contains(Corner.TOP_RIGHT)) {
                lineTo(x + w - d, y);
                curveTo(
                    x + w - d * kappa, y,
                    x + w, y + d * kappa,
                    x + w, y + d);
            } else {
                lineTo(x + w, y);
            }

            // Add lower right corner.
            if (corners.contains(Corner.BOTTOM_RIGHT)) {
                lineTo(x + w, y + h - d);
                curveTo(
                    x + w, y + h - d * kappa,
                    x + w - d * kappa, y + h,
                    x + w - d, y + h);
            } else {
                lineTo(x + w, y + h);
            }

            // Add lower left corner.
            if (corners.contains(Corner.BOTTOM_LEFT)) {
                lineTo(x + d, y + h);
                curveTo(x + d * kappa, y + h,
                    x, y + h - d * kappa,
                    x, y + h - d);
            } else {
                lineTo(x, y + h);
            }

            // Add upper left corner.
            if (corners.contains(Corner.TOP_LEFT)) {
                lineTo(x, y + d);
                curveTo(
                    x, y + d * kappa,
                    x + d * kappa, y,
                    x + d, y);
            } else {
                lineTo(x, y);
            }

            // Closing before endPath joins the last segment back to the start point.
            closePath();
            endPath();
        }

    }


    public final void fillRoundedRect(double x, double y, double w, double h, double d) {
        drawRoundedRect(x, y, w, h, d, EnumSet.allOf(Corner.class));
    }


    public final void fillRect(Shape shape, double d) {
        fillRoundedRectPath(shape.getX(), shape.getY(), shape.getWidth(),
            shape.getHeight(), d, EnumSet.allOf(Corner.class));
    }


    public abstract void fillPath();

    // Helpers built on the primitives; GraphicsContext and the delegating canvases override some

    public void fill() {
        fillPath();
    }

    /** Fills the path at the given opacity. */
    public void fill(double alpha) {
        setAlpha(alpha);
        fillPath();
    }

    public void stroke() {
        strokePath();
    }

    /** Adds a rectangle to the path. */
    public void rectangle(double x, double y, double w, double h) {
        drawRect(x, y, w, h);
    }

    public void addRectangle(DoubleRectangle r) {
        drawRect(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /** Adds a rounded rectangle with all four corners rounded to the path. */
    public void drawRoundedRect(double x, double y, double w, double h, double d) {
        drawRoundedRect(x, y, w, h, d, EnumSet.allOf(Corner.class));
    }

    /** Adds a rectangle with all four corners rounded to the path. */
    public void roundedRectangle(double x, double y, double w, double h, double radius) {
        drawRoundedRect(x, y, w, h, radius, EnumSet.allOf(Corner.class));
    }

    /** Outlines a rounded rectangle with the given line width, inside the bounds. */
    public void drawRoundedRectWithWidth(double x, double y, double w, double h, double radius,
        EnumSet corners, double lineWidth) {
        outlineRoundedRect(x, y, w, h, radius, corners, lineWidth);
    }

    /**
     * Paints the whole canvas with the given 8-bit level (0 is transparent) over what it holds; a
     * new bitmap's canvas starts cleared.
     */
    public void clear(int level) {
        final DoubleRectangle b = getBounds();
        final float v = level / 255.0f;
        beginPath();
        drawRect(b.getX(), b.getY(), b.getWidth(), b.getHeight());
        setColor(new Color3(v, v, v, v));
        fillPath();
        endPath();
    }

    /** Ends the drawing: what was drawn reaches the target. */
    public void finish() {
        flush();
    }

    /** The colour the canvas paints for the given colour. */
    public Color3 mapColor(Color3 color) {
        return replaceColor(color);
    }

    public void setOpacity(double opacity) {
        setAlpha(opacity);
    }

    /** The largest distance by which curves may be approximated by lines. */
    public void setFlatness(double flatness) {
        setTolerance(flatness);
    }

    /** Whether the point lies inside the filled path. */
    public boolean contains(double x, double y) {
        return isPointInFill(x, y);
    }

    /** Whether the point lies on the path. */
    public boolean containsPoint(double x, double y) {
        return isPointInPath(x, y);
    }


    public abstract void strokeAndFill();


    public abstract void clip();


    public abstract void setDashOffset(double dashOffset);


    public void fillRoundedRectPath(double x, double y, double w, double h, double d,
        EnumSet<Corner> corners) {
        drawRoundedRect(x, y, w, h, d, corners);
        fillPath();
    }


    /** Strokes the outline of the rectangle with all four corners rounded. */
    public final void strokeRoundedRect(double x, double y, double w, double h, double d) {
        drawRoundedRect(x, y, w, h, d, EnumSet.allOf(Corner.class));
        strokePath();
    }


    /**
     * Insets the rectangle by half the line width on every side so the stroke stays inside the
     * given bounds. For example, lineWidth 2 moves left and top by 1 and shrinks width and height
     * by 2.
     */
    public void outlineRoundedRect(double left, double top, double width, double height, double d,
        EnumSet<Corner> corners,
        double lineWidth) {
        beginPath();
        setLineThickness(lineWidth);
        double offset = 0.5 * lineWidth;
        drawRoundedRect(left + offset, top + offset,
            width - lineWidth,
            height - lineWidth,
            d,
            corners);
        strokePath();
        endPath();
    }


    abstract public void closeSubpath();


    public abstract void strokePath();


    /**
     * Adds the outer rectangle and then the rounded rectangle to one path; under the even-odd rule
     * only the area between them is filled. The rounded rectangle is also filled when it is added,
     * and the corners argument is not used.
     */
    public void fillRoundedRectEvenOdd(double x, double y, double w, double h, double d,
        EnumSet<Corner> corners) {
        beginPath();
        drawRect(x, y, w, h);
        fillRoundedRect(x, y, w, h, d);
        setFillRule(FillRule.EVEN_ODD);
        fillPath();
        endPath();
    }


    public abstract void hatchRoundedRect(
        double x, double y, double w, double h, double d,
        Color3 color1, Color3 color2,
        EnumSet<Corner> corners);


    public abstract Bitmap createBitmap(int width, int bpp, PixelFormat format);


    public abstract Pattern2 createLinearPattern(double fromX, double fromY, double toX,
        double toY);


    public abstract Pattern2 createRadialPattern(double cx0, double cy0, double radius0, double cx1,
        double cy1, double radius1);


    public abstract ClipRegion getTransform();


    public abstract void drawImage(Bitmap image, double x, double y);


    public abstract void restoreClip();


    public abstract void resetClip();


    public abstract boolean isPointInPath(double tX, double tY);


    public abstract boolean isPointInFill(double tX, double tY);


    public abstract PixelSurface createSurface(long width, long height, long borderLeft,
        long borderTop);


    public abstract void paintImage(Bitmap image, double x, double y);


    public abstract void paintImageWithScale(Bitmap image, double x, double y, double width);


    public abstract void setBrush(Brush brush);


    public abstract void setMiterLimit(double d);


    public abstract void setFontProvider(FontProvider fontProvider);


    public abstract DoubleRectangle getLocalBounds();


    public abstract FontExtents getFontExtents();


    public abstract TextExtents measureText(String string);


    public abstract void showText(String string);


    public final void drawText(double tX, double tY, String string, Color3 textColor) {
        drawText(tX, tY, string, textColor, 1);
    }


    protected abstract void drawText(double tX, double tY, String string, Color3 textColor,
        int fontSize);


    public final void drawText(double x, double y, String text, Color3 textColor, boolean center) {
        drawText(x, y, text, textColor, center, 1);
    }


    protected abstract void drawText(double x, double y, String text, Color3 textColor,
        boolean center,
        int fontScaleSteps);


    public void setScale(double scale) {
        this.scale = scale;
        // Expresses scale in quarter steps, rounded: 1.25 gives 5 and 1.1 gives 4.
        this.scaleSteps = (int) Math.round(scale * 4);
    }

    /** Moves the origin of everything drawn afterwards by dx, dy. */
    public abstract void translate(double dx, double dy);


    /** Sets the drawing colour from red, green, blue and alpha through the four-double setRgba. */
    public void setColor(double red, double green, double blue, double alpha) {
        setRgba(red, green, blue, alpha);
    }


    /** Outlines a rounded rectangle with all four corners rounded and a line width of 1. */
    public void outlineRoundedRect(double x, double y, double w, double h, double d) {
        outlineRoundedRect(x, y, w, h, d, EnumSet.allOf(Corner.class), 1d);
    }


    /** Outlines a rounded rectangle with the given corners rounded and a line width of 1. */
    public void outlineRoundedRect(double x, double y, double w, double h, double d,
        EnumSet corners) {
        outlineRoundedRect(x, y, w, h, d, corners, 1d);
    }


    /**
     * Adds a Bezier curve from the current point, each control and end point given relative to
     * the current point.
     */
    public abstract void relCurveTo(double dx1, double dy1, double dx2, double dy2, double dx3,
        double dy3);


    /**
     * Rotates everything drawn afterwards by angle (radians) around the point (centerX, 0) of the
     * current user space.
     */
    public abstract void rotateBy(double angle, double centerX);


    /**
     * Skews everything drawn afterwards horizontally by the given angle in degrees: x moves by
     * y * tan(degrees) * skewSign, so a skewSign of 1 or -1 leans the drawing one way or the other.
     */
    public abstract void skewBy(double degrees, double skewSign);

}
