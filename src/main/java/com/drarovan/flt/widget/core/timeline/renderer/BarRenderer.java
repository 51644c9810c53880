/*
 * Draws each clip body as a filled bar whose colouring changes across the widget's left and right
 * edges. drawClipBody works out the colours and the pixel positions of both edges, then calls
 * drawClipSegment once for each non-empty part of the bounds: left of the left edge, between the
 * edges, and right of the right edge. The outer parts use a darker neutral shade and the inner
 * part the plain neutral colour. Each segment is split again at a pixel x, and drawCachedItem
 * draws the content on both sides. The highlighted flag, set from outside, decides whether flat
 * backgrounds are filled first.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ClipContent;
import unnamed.Color3;
import unnamed.NoteSelection;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;
import unnamed.MidiNoteTarget;
import unnamed.TimelineItemMapper;

public abstract class BarRenderer extends Font
{
    /**
     * Controls whether the backdrop behind the measure is being colored for highlighting purposes.
     */
    private boolean highlighted;

    public BarRenderer(GraphicsContext graphics, AbstractTimelineWidget4 widget, RenderContext renderContext, NoteSelection selection, LongRectangle bounds, long defaultLength, int defaultHeight)
    {
        super(graphics, widget, renderContext,selection, bounds, defaultLength, defaultHeight);
    }

    @Override
    protected boolean isFilled()
    {
        return true;
    }

    @Override
    protected int getInset()
    {
        return 12;
    }

    @Override
    public void onViewChanged(double position, double distance, int width, int height)
    {
        super.onViewChanged(position, distance, width, height);
        // The first call applies the new view before 8 is converted with toModelLength. The second
        // call applies the view again with the width grown by that amount and the height reduced
        // by twice it, using viewWidth and viewHeight as they stand after the first call. For i =
        // 8, width 500 and height 100, the view becomes 508 by 84.
        int i = (int) toModelLength(8);
        super.onViewChanged(position, distance, viewWidth + i, viewHeight - 2 * i);
    }

    @Override
    public void onPrepare()
    {
        // The cache is painted before the base class prepares, so the base step runs on a freshly
        // painted cache.
        paintCache();
        super.onPrepare();
    }

    @Override
    protected void drawClipBody(GraphicsContext graphics, ClipContent clipContent, ParameterHost owningTrack, PlaceholderItem clipDuration, MidiNoteTarget toc, int clipHasLooped, double firstPlayedPosition, double clipStartPosition, double playedRange, double clipInset, double startOffset, double endOffset, boolean loopPoint, boolean b2, boolean hovered, boolean playing, boolean b3, DoubleRectangle bounds)
    {
        // The background counts as selected when b3 is set or the owning track accepts
        // clipDuration; a null track only counts through b3.
        Color3 backgroundColor = backgroundColor(b3 || (owningTrack != null && owningTrack.accepts(clipDuration)), playing);

        long x = (long) bounds.getX();
        long y = (long) bounds.getY();
        double w = bounds.getWidth();
        double h = bounds.getHeight();

        // Bodies 3 pixels wide or high, or smaller, are skipped before any colour or edge work.
        if (w <= 3 || h <= 3) {
            return;
        }
        // Background rectangles are filled only when highlighting is on and there is an owning
        // track.
        boolean highlightColor = this.isHighlighted() && owningTrack != null;
        AbstractTimelineWidget4 widget = (AbstractTimelineWidget4) this.getModel();
        final Color3 neutralColor = this.neutralColor(b3, playing);
        // The shading is the neutral colour with its third component lowered by 0.05. Each of the
        // two colours also gets a copy tinted at 0.3, and these are passed as the segment fill.
        final Color3 neutralShadingGradient = neutralColor.adjust(0.0f, 0.0f, -0.05f);
        final Color3 neutralShadingTransparent = NoteColors.applyTint(widget, neutralColor, 0.3f);
        final Color3 neutralShadingGradientTransparent = NoteColors.applyTint(widget, neutralShadingGradient, 0.3f);
        double leftEdge= widget.getLeftEdge();
        double rightEdge= widget.getRightEdge();

        double leftLimit = this.toPixels(leftEdge);
        double rightLimit = this.toPixels(rightEdge);

        // The offset of the first played position from the clip start, plus the mapper's offset
        // for it. For example, first played 6 and clip start 4 give 2; a mapper result of 1 gives
        // firstPlayedOffset 3. beats is that value in pixels and becomes the segment split x.
        final double clipStartOffset = firstPlayedPosition - clipStartPosition;
        final double firstPlayedOffset = clipStartOffset + ((TimelineItemMapper)owningTrack.getMapper()).offsetOf(owningTrack, clipStartOffset, null);
        final double beats = this.toPixels(firstPlayedOffset);
        // Draw the parts before, inside and after the visible edge range separately
        if (leftLimit > x) {
            // The left part is clamped to w, so a body lying wholly left of the edge draws its
            // full width. Its played range is cut so that it ends at leftEdge.
            final double min = Math.min(leftLimit - x, w);
            this.drawClipSegment(graphics, clipContent, owningTrack, clipDuration, clipHasLooped, firstPlayedPosition, clipStartPosition, Math.min(playedRange, leftEdge - firstPlayedPosition), endOffset, x, y, min, h, beats, firstPlayedOffset, highlightColor, neutralShadingGradient, backgroundColor, neutralShadingGradientTransparent);
        }
        // The middle part is the overlap of the bounds with the two edge pixels. For x = 100, w =
        // 200, left limit 150 and right limit 250, it runs from 150 to 250. The left part is then
        // 50 wide and the right part 50 wide.
        final double max = Math.max(x, leftLimit);
        final double min = Math.min(x + w, rightLimit);
        if (min > max) {
            final double n31 = min - max;
            // The segment starts at the later of the first played position and leftEdge. The clip
            // start moves forward by the same amount, and the played range shrinks so that its end
            // stays where it was.
            final double max4 = Math.max(firstPlayedPosition, leftEdge);
            this.drawClipSegment(graphics, clipContent, owningTrack, clipDuration, clipHasLooped, max4, clipStartPosition + (max4 - firstPlayedPosition), firstPlayedPosition + playedRange - max4, endOffset, max, y, n31, h, beats, firstPlayedOffset, highlightColor, neutralColor, backgroundColor, neutralShadingTransparent);
        }
        if (rightLimit < x + w) {
            final double max2 = Math.max(rightLimit, x);
            final double min2 = Math.min(x + w - rightLimit, w);
            // The right part starts in time at rightEdge, or at the first played position when
            // that is later. Its played range is what lies beyond rightEdge, capped at the full
            // range.
            final double max3 = Math.max(firstPlayedPosition, rightEdge);
            this.drawClipSegment(graphics, clipContent, owningTrack, clipDuration, clipHasLooped, max3, clipStartPosition + (max3 - firstPlayedPosition), Math.min(playedRange, firstPlayedPosition + playedRange - rightEdge), endOffset, max2, y, min2, h, beats, firstPlayedOffset, highlightColor, neutralShadingGradient, backgroundColor, neutralShadingGradientTransparent);
        }
    }

    /**
     * The segment spans leftX to leftX + bottomX, with rightX as its height, as drawClipBody
     * passes them. It is split at the pixel max(leftX, highlightLeftX). The part before the split
     * uses highlightFill, with outerColor as the outer colour. The part after uses fill, with fill
     * blended 20% toward white.
     */
    private void drawClipSegment(final GraphicsContext graphics, final ClipContent clipContent, final ParameterHost owningTrack, final PlaceholderItem clipDuration, final int clipHasLooped, final double firstPlayedPosition, final double clipStartPosition, final double playedRange, final double clipInset, final double leftX, final long topY, final double bottomX, final double rightX, final double highlightLeftX, final double highlightRightX, final boolean highlightColor, final Color3 highlightFill, final Color3 outerColor, final Color3 fill) {
        final double topX = leftX + bottomX;
        final double min = Math.max(leftX, highlightLeftX);
        // The width before the split is clamped to the segment width. It is zero when the split
        // lies at or before leftX, and then this part is skipped.
        final double min2 = Math.min(bottomX, min - leftX);
        if (min2 > 0.0) {
            if (highlightColor) {
                graphics.setColor(highlightFill);
                graphics.fillRect(leftX, topY, min2, rightX);
                graphics.fillPath();
            }
            this.drawCachedItem(graphics, clipContent, owningTrack, clipDuration, clipHasLooped, firstPlayedPosition, clipStartPosition, Math.min(playedRange, highlightRightX - firstPlayedPosition), clipInset, new DoubleRectangle(leftX, topY, min2, rightX), highlightFill, outerColor);
        }
        // The part after the split runs to the segment's right end. It is drawn only if the split
        // lies left of that end.
        if (topX > min) {
            final double n4 = topX - min;
            if (highlightColor) {
                graphics.setColor(fill);
                graphics.fillRect(min, topY, n4, rightX);
                graphics.fillPath();
            }
            // The part after the split starts at highlightRightX. The clip start is shifted and
            // the played range shortened by the same n5. For example, first played 2 and
            // highlightRightX 3 give n5 = 1, so a range of 5 becomes 4.
            final double n5 = highlightRightX - firstPlayedPosition;
            this.drawCachedItem(graphics, clipContent, owningTrack, clipDuration, clipHasLooped, highlightRightX, clipStartPosition + n5, playedRange - n5, clipInset, new DoubleRectangle(min, topY, n4, rightX), fill, fill.blend(Color3.WHITE, 0.2f));
        }
    }

    /**
     * Both colour helpers pass their flags, with the model, to NoteColors.
     */
    protected Color3 backgroundColor(boolean selected, boolean b) {
        return NoteColors.backgroundFor(getModel(), selected, b);
    }

    protected Color3 neutralColor(boolean b1, boolean b2) {
        return NoteColors.neutralColor(getModel(), b1, b2);
    }

    /**
     * The flag is read on each drawClipBody call, so a change affects only bodies drawn
     * afterwards.
     */
    public void setHighlighted(final boolean highlighted) {
        this.highlighted = highlighted;
    }

    protected boolean isHighlighted() {
        return this.highlighted;
    }
}
