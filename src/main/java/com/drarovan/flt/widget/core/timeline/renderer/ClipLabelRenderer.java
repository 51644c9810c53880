/*
 * Draws a clip's label item: a framed body with its top left corner cut diagonally, a grey
 * overlay, selection ticks when selected, and a label whose opacity grows with the item's
 * on-screen width. beginPaint turns text hinting off and sets the clip theme's font, and endPaint
 * sets hinting back to the default before the superclass finishes, so the two calls must pair.
 * Vertically, the item spans the clip height between the top and bottom insets. The static
 * paintBorder traces the cut outline either as separate edge strokes or as one closed path.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.ClipContext;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.HintStyle2;
import com.drarovan.graphics.TextExtents;

import unnamed.Color3;
import unnamed.Component;
import unnamed.FontStyle;
import unnamed.Hoverable;
import unnamed.ItemFilter;
import unnamed.MathUtils;
import unnamed.PaintState;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.TimelineItem;

public class ClipLabelRenderer extends BaseItemRenderer
{
    /**
     * When set, the frame height follows the item height minus the inset; otherwise the fixed
     * rowHeight is used.
     */
    private final boolean narrow;
    private final int rowHeight;

    public ClipLabelRenderer(final GraphicsContext graphics, final ClipContext clip,
        final RenderContext context, final NoteSelection selection, final LongRectangle bounds,
        final boolean narrow)
    {
        super(graphics, clip, context, selection, bounds, null, null, 0, clip.getWidth());
        this.narrow = narrow;

        // Computed once from 21 through toModelLength, so later scale changes are not reflected.
        rowHeight = (int)toModelLength(21L);
    }

    /**
     * Hook for subclasses; together with bottomInset it shrinks the span that measureOffset
     * reports.
     */
    protected int topInset()
    {
        return 0;
    }

    protected int bottomInset()
    {
        return 0;
    }

    @Override
    protected double measureOffset(final Object item, final double row)
    {
        // The drawable span is the clip height minus both insets; with zero insets it is the full
        // height.
        return getClip().getHeight() - bottomInset() - topInset();
    }

    @Override
    protected double measureValue(final Object item, final double row, final ItemFilter filter,
        final TimelineItem target)
    {
        // The item starts at the top inset, which is 0 by default.
        return topInset();
    }

    @Override
    public void beginPaint(final double x, final double y, final PaintState listener)
    {
        super.beginPaint(x, y, listener);
        final GraphicsContext graphics = getGraphics();
        if (graphics != null)
        {
            // Hinting stays off for every label drawn in this pass, until endPaint restores it.
            graphics.setHintStyle(HintStyle2.OFF);
            final FontStyle styleType = getClip().getThemeBinding().getFontTheme().getFontStyle();
            graphics.setFont(getClip().getPaintFactory().createFont(styleType, getClip()));
        }
    }

    @Override
    public void endPaint(final double x, final double y, final PaintState listener)
    {
        final GraphicsContext graphics = getGraphics();
        // Restored before super.endPaint, the reverse of the order used in beginPaint.
        if (graphics != null)
            graphics.setHintStyle(HintStyle2.DEFAULT);
        super.endPaint(x, y, listener);
    }

    @Override
    protected void drawDetails(final PaintTarget item, final GraphicsContext graphics, final Color3 stroke,
        final double row, final double start, final double stop, final double value, final double offset,
        final double x, final double y, final double width, final double height,
        final boolean selected, final boolean highlighted, final boolean active, final boolean wideInset,
        final double queryStart, final double queryStop, final double tranX)
    {
        final boolean collapsed =
            item.has(Hoverable.class) && !item.getStyle().isHovered() || item.isFocused();

        final float overlayAlpha = collapsed ? 0.4f : 0f;
        final int renderStyle = (int)toModelLength(8L);
        final DoubleRectangle visibleBounds = new DoubleRectangle(x, y, width, height);
        // Worked case: wideInset with height 40 and narrow gives rawHeight 37; the frame then sits
        // 3 in from x and y, with height 34 and width max(1, width − 6).
        final int xInset = wideInset ? 3 : 2;
        final double rawHeight = narrow ? height - xInset : rowHeight;

        final DoubleRectangle itemFrame = new DoubleRectangle(visibleBounds.getX() + xInset,
            visibleBounds.getY() + xInset, Math.max(1, visibleBounds.getWidth() - 2 * xInset),
            Math.max(1, rawHeight - xInset));

        final long minimumSize = toModelLength(6L);

        // Both sides must exceed the converted 6, otherwise the body and border are skipped and
        // only the overlay and later steps run.
        if (visibleBounds.getWidth() > minimumSize && visibleBounds.getHeight() > minimumSize)
        {
            final double radius = (double)renderStyle - 1.1D;

            // Active items get a solid fill; others get a gradient, which is handed the frame's
            // top and bottom y at the renderer's left x.
            final ThemedRenderer renderer = active ?
                new SolidFillRenderer(getClip(), stroke, highlighted, active, false, isEnabledInProject()) :
                new GradientRenderer(getClip(), stroke, highlighted, active, false, isEnabledInProject(),
                    graphics, bounds.getX(), itemFrame.getY(), bounds.getX(), itemFrame.getMaxY());

            // drawLeftRight false builds the closed cut outline; the renderer then paints the
            // item's shape and is reset right after.
            paintBorder(graphics, itemFrame, bounds, radius, false);
            renderer.paint(graphics, item.getShape());
            renderer.reset();
        }

        // Grey overlay at 0.4 for collapsed items and 0 otherwise, drawn with the open edge
        // strokes.
        paintFill(graphics, overlayAlpha, visibleBounds, renderStyle);

        // Built from the stroke's red, green and blue channels only, and later used as the base
        // for the text color.
        final Color3 solidColor = new Color3(stroke.getRed(), stroke.getGreen(), stroke.getBlue());
        if (selected)
        {
            drawTicks(graphics, stroke, row, start, stop, value, offset, x, y, width, rawHeight, highlighted,
                queryStart, queryStop, tranX);
        }

        // The label fades in as the item gets wider on screen
        final double labelAlphaFactor =
            MathUtils.clamp((toPixels(row + start) - toPixels(row) - toModelLength(48L)) /
                toModelLength(32L), 0.0D, 1.0D);

        // Below 0.05 the label is skipped entirely, which avoids measuring text that would be
        // nearly invisible.
        if (labelAlphaFactor > 0.05D)
        {
            itemFrame.grow(1.5 * getStepSize());
            final String label = item.getLabel();
            final TextExtents itemLabel = graphics.measureText(label);
            final double labelX = toPixels(row);
            final double textWidth = itemLabel.getWidth();

            // The text starts 7 to the right of the row's pixel x and 3 above the grown frame's
            // bottom, both converted through toModelLength.
            final DoubleRectangle textBounds =
                new DoubleRectangle(labelX + toModelLength(7L), itemFrame.getMaxY() - toModelLength(3L),
                    textWidth, itemLabel.getHeight());

            // Trimming 4 from the clip width keeps the text off the frame's right edge; the width
            // never goes below 0.
            itemFrame.setWidth(Math.max(0.0D, itemFrame.getWidth() - toModelLength(4L)));

            graphics.beginPath();
            graphics.clipToRectangle(itemFrame);
            graphics.flush();

            // The alpha is applied after highlighting, so the fade comes only from
            // labelAlphaFactor.
            final Color3 textColor = NoteColors.highlight(solidColor, active, false);
            graphics.drawText(textBounds.getX(), textBounds.getY(), label, textColor.withAlpha(
                (float)labelAlphaFactor));
            graphics.endPath();
        }
    }

    protected void paintFill(final GraphicsContext graphics, final float brightness,
        final DoubleRectangle renderBounds, final int radius)
    {
        // The brightness argument becomes the grey level of the overlay color, and radius sets the
        // size of the corner cut.
        graphics.setDashOffset(1);
        paintBorder(graphics, renderBounds, bounds, radius, true);
        graphics.setColor(new Color3(brightness, brightness, brightness, 1.0f));
        graphics.restoreClip();
    }

    // Traces the item outline with its top left corner cut off diagonally, limited to the visible range
    public static void paintBorder(final GraphicsContext graphics, final DoubleRectangle renderBounds,
        final LongRectangle visible, final double edgeRadius, final boolean drawLeftRight)
    {
        final double fillLeftX = renderBounds.getX();
        final double fillRightX = renderBounds.getMaxX();
        final double fillTopY = renderBounds.getY();
        final double fillBottomY = renderBounds.getMaxY();

        // currentLeft is where the diagonal cut meets the top edge; currentTop and currentBottom
        // hold the frame's x range clipped to the visible bounds.
        final double currentLeft = fillLeftX + edgeRadius;
        final double currentTop = Math.max(fillLeftX, visible.getX());
        final double currentBottom = Math.min(fillRightX, visible.getMaxX());

        if (drawLeftRight)
        {
            // Each vertical edge is drawn only if it lies within the visible x range, with 1 unit
            // of tolerance on each side.
            final boolean leftVisible = fillLeftX >= visible.getX() - 1L && fillLeftX <= visible.getMaxX() + 1L;

            final boolean rightVisible = fillRightX >= visible.getX() - 1L && fillRightX <= visible.getMaxX() + 1L;

            // The right edge starts this far below the top; it stays 0 unless the cut runs past
            // the right end of the span.
            double lastBottom = 0.0D;

            if (leftVisible)
            {
                // The left edge starts below the cut, at the top plus edgeRadius.
                graphics.moveTo(fillLeftX + 0.5D, fillTopY + edgeRadius);
                graphics.lineTo(fillLeftX + 0.5D, fillBottomY);
            }

            if (currentBottom > currentTop)
            {
                graphics.moveTo(currentTop, fillBottomY - 0.5D);
                graphics.lineTo(currentBottom, fillBottomY - 0.5D);

                // Cut ends inside the span: diagonal, then top line; for example, span 10 to 50
                // with a cut ending at 17 runs from (10.5, top + 7.5) to (17.5, top + 0.5) and on
                // to 50.
                if (currentLeft > currentTop && currentLeft < currentBottom)
                {
                    graphics.moveTo(currentTop + 0.5D, fillTopY + (currentLeft - currentTop) + 0.5D);
                    graphics.lineTo(currentLeft + 0.5D, fillTopY + 0.5D);
                    graphics.lineTo(currentBottom, fillTopY + 0.5D);
                }
                else if (currentLeft >= currentBottom)
                {
                    // The cut passes the right end, so only a diagonal piece is drawn; with span
                    // 10 to 15 and the cut at 17, it drops from top + 7.5 to top + 2.5.
                    final double lastTop = currentLeft - currentTop + 0.5D;
                    lastBottom = currentLeft - currentBottom + 0.5D;
                    graphics.moveTo(currentTop + 0.5D, fillTopY + lastTop);
                    graphics.lineTo(currentBottom + 0.5D, fillTopY + lastBottom);
                }
                else
                {
                    graphics.moveTo(currentTop, fillTopY + 0.5D);
                    graphics.lineTo(currentBottom, fillTopY + 0.5D);
                }
            }

            if (rightVisible)
            {
                graphics.moveTo(fillRightX - 0.5D, fillTopY + lastBottom);
                graphics.lineTo(fillRightX - 0.5D, fillBottomY);
            }
        }
        else if (currentBottom > currentTop)
        {
            final double offsetIndex;
            if (currentLeft <= currentTop || currentLeft >= currentBottom)
            {
                if (currentLeft >= currentBottom)
                {
                    offsetIndex = currentLeft - currentTop;
                    final double rightOffset = currentLeft - currentBottom;

                    graphics.moveTo(currentTop, fillTopY + offsetIndex);
                    graphics.lineTo(currentBottom, fillTopY + rightOffset);
                    graphics.lineTo(currentBottom, fillBottomY);
                    graphics.lineTo(currentTop, fillBottomY);
                    graphics.lineTo(currentTop, fillTopY + offsetIndex);
                }
                else
                {
                    graphics.moveTo(currentTop, fillTopY);
                    graphics.lineTo(currentBottom, fillTopY);
                    graphics.lineTo(currentBottom, fillBottomY);
                    graphics.lineTo(currentTop, fillBottomY);
                    graphics.lineTo(currentTop, fillTopY);
                }
            }
            else
            {
                offsetIndex = currentLeft - currentTop;

                graphics.moveTo(currentTop, fillTopY + offsetIndex);
                graphics.lineTo(currentLeft, fillTopY);
                graphics.lineTo(currentBottom, fillTopY);
                graphics.lineTo(currentBottom, fillBottomY);
                graphics.lineTo(currentTop, fillBottomY);
                graphics.lineTo(currentTop, fillTopY + offsetIndex);
            }
        }
    }

    @Override
    protected void drawDashedLine(final GraphicsContext graphics, final double x, final double top,
        final double bottom, final boolean start)
    {
        final float lineWidth = 2.0f;
        final double scale = graphics.getScale();
        // Start lines use a 3-on 1-off dash and others 1-on 1-off, both scaled; at scale 2 a start
        // line gets [6, 2] with offset 3.
        final double dash = (start ? 3.0D : 1.0D) * scale;
        final double gap = 1.0D * scale;
        final double[] dashes = start ? new double[]{dash, gap} : new double[]{gap, gap};
        graphics.beginPath();
        graphics.setDash(dashes);
        graphics.setDashOffset((start ? 1.5D : 1.0D) * scale);
        // The line begins 2 below the top.
        graphics.moveTo(x, top + 2.0D);
        graphics.lineTo(x, bottom);
        graphics.restoreClip();
        graphics.endPath();
    }

    @Override
    protected Color3 getTickColor(final Color3 color, final boolean strong)
    {
        // Strong ticks blend 0.3 toward the base color, and others blend 0.2.
        return color.blend(Color3.BASE, strong ? 0.3f : 0.2f);
    }

    public ClipContext getClip()
    {
        // Casts the model to ClipContext; getModel2 and getModel both return this same object.
        return (ClipContext)super.getModel2();
    }

    @Override
    public TimelineWidget2 getModel2()
    {
        return getClip();
    }

    @Override
    public Component getModel()
    {
        return getClip();
    }
}
