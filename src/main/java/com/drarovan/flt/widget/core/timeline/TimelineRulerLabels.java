/*
 * Fixed-width ruler label strip that paints up to three right-aligned texts: leftText near the
 * top, centerText at mid-height beside a short tick, and rightText at the bottom. create runs
 * initialize and then finishSetup before returning the labels. Sizes are scaled from base pixel
 * values, and painting beyond the superclass's stops when the height is under the scaled 50-pixel
 * threshold.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.TextExtents;

import unnamed.Assertions3;
import unnamed.Color2;
import unnamed.Color3;

public class TimelineRulerLabels extends LabelWidgetBase {
    public static TimelineRulerLabels create() {
        final TimelineRulerLabels labels = new TimelineRulerLabels();
        // initialize must run before finishSetup, because it sets up the base, the labels and the
        // text colour.
        labels.initialize();
        labels.finishSetup();
        assert Assertions3.isValid(labels.getLabelStyle());

        return labels;
    }

    protected TimelineRulerLabels() {
    }

    protected final void initialize() {
        super.initBase();
        this.setupLabels();
        this.setTextColor((Color2)this.getStyleSource().getStyle());
    }

    private long getHeaderWidth() {
        // One width is shared by the minimum, preferred and maximum sizes, so the strip never
        // changes width.
        return this.scaledPixels(24L);
    }

    @Override
    protected LongSize getMinSize() {
        return new LongSize(this.getHeaderWidth(), this.scaledPixels(50L));
    }

    @Override
    protected LongSize getPreferredSize() {
        return new LongSize(this.getHeaderWidth(), this.scaledPixels(30L));
    }

    @Override
    protected LongSize getMaxSize() {
        // The height is unbounded above.
        return new LongSize(this.getHeaderWidth(), Long.MAX_VALUE);
    }

    @Override
    protected void paintLabels(final GraphicsContext graphicsContext) {
        super.paintLabels(graphicsContext);
        final long rightEdge = this.rightEdge();
        final long availableHeight = this.availableHeight();
        // This uses the same scaled 50 pixels as the minimum height; below that, only the
        // superclass painting is shown.
        if (availableHeight < this.scaledPixels(50L)) {
            return;
        }
        final double scale = this.getScale();
        graphicsContext.setOpacity(1.0);
        graphicsContext.setDashOffset(9.0 * scale);
        final Color3 colorFor = this.getApp().isFeatureEnabled().lastExportRegion().getColorFor(this);
        graphicsContext.setColor(colorFor);
        if (this.leftText != null && !this.leftText.isEmpty()) {
            final TextExtents measureText = graphicsContext.measureText(this.leftText);
            // The text is right-aligned 2 pixels inside the edge: x = rightEdge − width − bearingX
            // − 2. For example, an edge of 24, a width of 15 and a bearing of 1 give 6. y = text
            // height + 2 puts the baseline just below the top.
            graphicsContext
                .drawText(rightEdge - measureText.getWidth() - measureText.getBearingX() - 2.0,
                    measureText.getHeight() + 2.0, this.leftText, colorFor);
        }
        if (this.centerText != null && !this.centerText.isEmpty()) {
            // Half the available height is rounded through TimelineGridSnap, and both the tick and
            // the text use the result.
            final double roundToHalfOffset = TimelineGridSnap.roundToHalfOffset(availableHeight / 2.0);
            // The tick is 9 pixels long and ends at the right edge.
            graphicsContext.moveTo(rightEdge - 9L, roundToHalfOffset);
            graphicsContext.lineTo(rightEdge, roundToHalfOffset);
            graphicsContext.restoreClip();
            final TextExtents measureText2 = graphicsContext.measureText(this.centerText);
            graphicsContext
                .drawText(rightEdge - measureText2.getWidth() - measureText2.getBearingX() - 2.0, roundToHalfOffset - 3.0,
                    this.centerText, colorFor);
        }
        if (this.rightText != null && !this.rightText.isEmpty()) {
            final TextExtents measureText3 = graphicsContext.measureText(this.rightText);
            graphicsContext
                .drawText(rightEdge - measureText3.getWidth() - measureText3.getBearingX() - 2.0, availableHeight - 2L,
                    this.rightText, colorFor);
        }
    }
}
