package com.drarovan.graphics;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Span2D;

import unnamed.Color3;

/**
 * Standalone painter for hatch-patterns.
 */
public class HatchPainter {

    /**
     * Paint a hatch pattern to canvas.
     * 
     * @param canvas the canvas to render to
     * @param tX origin x of the pattern
     * @param x the left of target area
     * @param y the top of target area
     * @param width the width of target area
     * @param height the height of target area
     * @param color1 hatch color 1
     * @param color2 hatch color 2
     * @param tileSize the width of one stripe
     */
    public static void paintHatch(Canvas canvas, double tX, double x, double y,
        double width, double height,
        Color3 color1, Color3 color2, int tileSize) {
        // Alternates diagonal stripes of color1 and color2, each tileSize wide, clipped to the
        // target rectangle. Transparent stripes are skipped but still take their turn in the
        // alternation.
        canvas.beginPath();
        Color3 nextColor = color2;
        canvas.setFillRule(FillRule.EVEN_ODD);
        canvas.setLineThickness(tileSize);
        canvas.setLineCap(LineCap.LINE);

        DoubleRectangle clipRect = new DoubleRectangle(
            x, y, width, height);

        // Aligns stripes to the pattern origin tX. The integer remainder keeps the shift within
        // two stripe widths, so x-tX=25 with tileSize 10 gives an offset of -5.
        double offsetOrigin = -(((int) (x - tX)) % (tileSize * 2));
        double offset = offsetOrigin;

        // Offsets run up to width+height, so the diagonals sweep across the whole rectangle.
        for (; offset <= width + height; offset += tileSize) {
            if (nextColor.isTransparent()) {
                // skip fill for transparent colors.
            } else {

                canvas.setRgba(nextColor);
                Span2D spanOne = new Span2D(
                    x,
                    y + offset,
                    x + offset,
                    y);

                Span2D spanTwo = new Span2D(
                    x,
                    y + offset + tileSize,
                    x + offset + tileSize,
                    y);

                Span2D clippedSpan1 = Span2D.clip(spanOne, clipRect);
                Span2D clippedSpan2 = Span2D.clip(spanTwo, clipRect);

                // A stripe is drawn only when both of its edges intersect the clip rectangle.
                if (clippedSpan1 != null && clippedSpan2 != null) {

                    canvas.moveTo(clippedSpan1.getX1(), clippedSpan1.getY1());
                    canvas.lineTo(clippedSpan1.getX2(), clippedSpan1.getY2());
                    canvas.lineTo(clippedSpan2.getX2(), clippedSpan2.getY2());
                    canvas.lineTo(clippedSpan2.getX1(), clippedSpan2.getY1());

                    canvas.lineTo(clippedSpan1.getX1(), clippedSpan1.getY1());
                    canvas.fillPath();
                }
            }

            // Uses identity comparison, so passing the same instance for both colors gives a
            // single color.
            if (nextColor == color1) {
                nextColor = color2;
            } else {
                nextColor = color1;
            }

        }
        canvas.endPath();
    }

}
