package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;
import unnamed.TimelineContext;
import unnamed.TimelineEditor;
import unnamed.TimelineLayoutHost;
import unnamed.ValueRange;

/**
 * Ruler of a timeline that paints labels at a fixed spacing.
 */
public abstract class AbstractTimelineRuler extends unnamed.RulerModel {

    protected abstract boolean isTransparent();

    protected abstract int getRulerHeight();

    protected void paint(GraphicsContext graphics, double left, double right, LongRectangle clipRect) {
    }

    protected abstract long getLabelSpacing();

    private TimelineLayoutHost layoutHost;
    private TimelineEditor editor;

    /** Sets the ruler up for the timeline of the context, laid out for the host, following the editor. */
    protected void initTimelineRuler(TimelineContext context, TimelineLayoutHost host, TimelineEditor editor) {
        setTimelineContext(context);
        this.layoutHost = host;
        this.editor = editor;
    }

    protected TimelineLayoutHost getLayoutHost() {
        return layoutHost;
    }

    /** The timeline editor the ruler follows: the one it was set up with, else the one it sits in. */
    protected TimelineEditor getEditor() {
        return editor != null ? editor : findAncestor(TimelineEditor.class);
    }

    /** The theme the ruler is drawn with. */
    protected com.drarovan.flt.widget.theme.Theme getSkin() {
        return getTheme();
    }

    /**
     * The x at which a position of the timeline lies: its share of the context's visible range,
     * across the ruler's width.
     */
    protected double positionToX(double position) {
        final TimelineContext context = getTimelineContext();
        final ValueRange view = context != null ? context.getViewRange() : null;
        if (view == null || view.getMax() == view.getMin()) {
            return position;
        }
        return (position - view.getMin()) / (view.getMax() - view.getMin()) * getWidth();
    }

    /** A length in device-independent pixels, in the ruler's pixels; and back. */
    protected long dipsToPixels(long dips) {
        return scaledPixels(dips);
    }

    protected long pixelsToDips(long pixels) {
        return fromPixels(pixels);
    }

    protected double scaleToPixels(double dips) {
        return dips * getScale();
    }

    protected double getPixelScale() {
        return getScale();
    }

    /** The height the ruler's labels and ticks are drawn in. */
    protected double getContentHeight() {
        return getHeight();
    }

    /** The colours of the ruler's theme. */
    protected unnamed.ThemeColors getColors() {
        return getSkin().getColors();
    }

    /** How the ruler lays out its labels: a label is as wide as the ruler's label spacing. */
    protected RulerMetrics getLayoutMetrics() {
        return new RulerMetrics(getLabelSpacing());
    }

    /** The least room a label takes, in pixels: the ruler's label spacing. */
    protected double getMinimumLabelWidth() {
        return getLabelSpacing();
    }
}
