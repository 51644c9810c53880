/*
 * Draws a time ruler. Each paint turns the painted left..right span into a whole-number range
 * scaled by 10^6, picks a division from the minimum label width, and draws ticks and labels
 * through the recursive paintGrid, which descends into finer divisions while there is room. create
 * runs initRuler before initialize, so the tempo map and text color that paint reads are set
 * first. While the ruler is attached, one repaint listener watches zoom, tempo and time display.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.EventListener;
import unnamed.ValueConverter;
import unnamed.TimelineContext;
import unnamed.TimelineLayoutHost;
import unnamed.TempoMap;
import unnamed.DisplayHost;
import unnamed.TimeFormatter;
import unnamed.FontStyle;
import unnamed.TimelineEditor;
import unnamed.MathUtils;
import unnamed.Assertions2;

public class TimeRuler extends AbstractTimelineRuler {
    private static final double MICROS_PER_UNIT = Math.pow(10d, 6d);

    /**
     * Held in a field so onAttach and onDetach pass the same object to each add and remove call.
     */
    private EventListener changeListener = o -> repaint();
    private TempoMap zoomMap;
    private Color3 textColor;

    public static TimeRuler create(TimelineContext tctx, TimelineLayoutHost host, TimelineEditor ed) {
        TimeRuler ruler = new TimeRuler();
        ruler.initRuler(tctx, host, ed);
        ruler.initialize();
        assert Assertions2.check(ruler.isInitialized());
        return ruler;
    }

    protected TimeRuler() {
    }

    protected final void initRuler(TimelineContext tctx, TimelineLayoutHost host, TimelineEditor ed) {
        super.initTimelineRuler(tctx, host, ed);
        initDefaults();
        zoomMap = host.getTempoMap();
        textColor = getColors().getRulerText().forWidget(this);
    }

    @Override
    protected void onAttach(DisplayHost display) {
        super.onAttach(display);
        TimelineEditor editor = getEditor();
        editor.getZoom().addListener(changeListener);
        editor.addTempoListener(changeListener);
        editor.getTimeDisplay().addDisplayListener(changeListener);
    }

    @Override
    protected void onDetach() {
        TimelineEditor editor = getEditor();
        editor.getZoom().removeListener(changeListener);
        editor.removeTempoListener(changeListener);
        editor.getTimeDisplay().removeDisplayListener(changeListener);
        super.onDetach();
    }

    @Override
    protected boolean isTransparent() {
        return false;
    }

    @Override
    protected int getRulerHeight() {
        return (int) dipsToPixels(41L);
    }

    @Override
    protected void paint(GraphicsContext graphics, double left, double right,
                         LongRectangle clipRect) {
        super.paint(graphics, left, right, clipRect);
        graphics.setLineWidth(1.0);
        // Color for ticks and labels.
        graphics.setColor(textColor);
        FontStyle font = getSkin().getFonts().getSmallFont();
        graphics.setFont(getFontCache().getFont(font, this));
        // Visible range in microseconds.
        TimelineEditor editor = getEditor();
        ValueConverter layout = new ValueConverter(editor.getTimeMapping());
        double sLeft = layout.toBeats(left);
        double sRight = layout.toBeats(right);
        // Scaled by 10^6 and truncated to long, so 2.5 becomes 2,500,000 and the grid math below
        // runs on whole numbers.
        long mLeft = (long) (sLeft * MICROS_PER_UNIT);
        long mRight = (long) (sRight * MICROS_PER_UNIT);
        // Short ticks end at 2 scaled pixels and long ticks at 11; at a pixel scale of 2 these are
        // 4 and 22.
        int tickTop = (int) (2d * getPixelScale());
        int tickBottom = (int) (11d * getPixelScale());
        // The wanted spacing between labels is the wider of the scaled layout label width and the
        // minimum label width; forSpacing picks the division from that span after the tempo map
        // converts it.
        double rulerSpace = Math.max(scaleToPixels((double) getLayoutMetrics().getLabelWidth()), getMinimumLabelWidth());
        TimeDivision division = TimeDivision.forSpacing(zoomMap.spanToSeconds(rulerSpace));
        paintGrid(graphics, mLeft, mRight, division, null, tickTop, tickBottom);
    }

    // Draws ticks for one division and recurses into the next finer division where there is room.
    private void paintGrid(GraphicsContext graphics, long mLeft, long mRight,
                           TimeDivision division, TimeDivision parent, int tickTop, int tickBottom) {
        long divInterval = division.getIntervalMicros();
        // Snaps down to a multiple of the interval: with mLeft 2,500,000 and an interval of
        // 1,000,000, the first tick is 2,000,000.
        long firstTickMicros = (long) Math.floor((double) mLeft / divInterval) * divInterval;
        // Continuing the example with mRight 4,200,000 gives 2,200,000 / 1,000,000 + 1 = 3
        // intervals; the array holds 4 positions so the last interval has its right edge.
        int divCount = (int) ((mRight - firstTickMicros) / divInterval + 1L);
        double[] xPositions = new double[divCount + 1];
        xPositions[0] = toPixelX(firstTickMicros);
        double minDelta = Double.MAX_VALUE;
        for (int n = 0; n <= divCount; n++) {
            xPositions[n] = toPixelX(firstTickMicros + n * divInterval);
            if (n > 0)
                minDelta = Math.min(minDelta, xPositions[n] - xPositions[n - 1]);
        }
        // Labels at this level need the narrowest tick gap to exceed 50 dips.
        boolean showLabels = needsFineGrid(minDelta);
        TimeDivision finer = division.previous();
        boolean subGrid;
        if (finer != null) {
            int subdivisions = (int) (divInterval / finer.getIntervalMicros());
            // The finer grid is drawn only when labels show here and the average gap over all
            // finer ticks in the span exceeds 5 dips.
            subGrid = showLabels && hasDenseLabels(xPositions[0], xPositions[divCount], subdivisions * divCount);
        } else {
            subGrid = false;
        }
        for (int n = 0; n < divCount; n++) {
            long mStart = firstTickMicros + n * divInterval;
            double xFar = xPositions[n];
            double xNear = xPositions[n + 1];
            if (subGrid) {
                // The recursion is clipped to both this interval and the visible range, so the
                // first and last intervals draw only their visible part.
                long from = Math.max(mLeft, mStart);
                long to = Math.min(mRight, mStart + divInterval);
                if (to >= from)
                    paintGrid(graphics, from, to, finer, division, tickTop, tickBottom);
            }
            // Labels need a finer division to exist, so the finest division draws ticks only;
            // where the parent division reports alignment, this level draws no label.
            boolean dense = (showLabels && null != finer) && (null == parent || !parent.isAligned(mStart));
            if (dense) {
                paintLabel(graphics, mStart, xFar, division);
            }
            if (MathUtils.inRange(mStart, mLeft, mRight)) {
                // Ticks outside the visible range are skipped, since the first interval can start
                // left of mLeft; labelled positions get the long tick.
                paintTick(graphics, xFar, 0, (dense) ? tickBottom : tickTop);
            }
        }
    }

    private double toPixelX(long micros) {
        return TimelineGridSnap.snap(positionToX(ticksToSeconds(micros)));
    }

    private double ticksToSeconds(long micros) {
        double beats = ((double) micros) / MICROS_PER_UNIT;
        return zoomMap.secondsToPosition(beats);
    }

    private void paintTick(GraphicsContext graphics, double x, int y1, int y2) {
        graphics.moveTo(x, y1);
        graphics.lineTo(x, y2);
        graphics.stroke();
    }

    private void paintLabel(GraphicsContext graphics, long micros, double x, TimeDivision tdiv) {
        String label = formatTime(micros, tdiv);
        double margin = getPixelScale();
        graphics.drawText(x + 3d * margin, getContentHeight() - 2d * margin, label, textColor);
    }

    private boolean hasDenseLabels(double x1, double x2, int numTicks) {
        // The average gap is truncated to whole pixels before conversion; for example, 600 pixels
        // over 60 ticks gives 10.
        return pixelsToDips((long) ((x2 - x1) / numTicks)) > 5L;
    }

    private boolean needsFineGrid(double tickDelta) {
        return pixelsToDips((long) tickDelta) > 50L;
    }

    @Override
    protected long getLabelSpacing() {
        return dipsToPixels(13L);
    }

    public String formatTime(long micros, TimeDivision division) {
        // Undoes the 10^6 scaling before formatting, so 2,500,000 is formatted as 2.5.
        double value = (double) micros / MICROS_PER_UNIT;
        TimeFormatter fmt = TimeFormatter.getInstance();
        return fmt.format(value, false, false);
    }
}
