package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;

/**
 * Shows the selected time range over a timeline. The range is kept within the overlay's minimum
 * and maximum; an extending selection grows the current range instead of replacing it.
 */
public class SelectionOverlay extends Component {
    private final double minimum;
    private final double maximum;
    private double start;
    private double end;
    private boolean empty = true;

    public SelectionOverlay(final double minimum, final double maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public void setRange(final double start, final double end, final boolean extend) {
        double from = Math.min(maximum, Math.max(minimum, Math.min(start, end)));
        double to = Math.max(minimum, Math.min(maximum, Math.max(start, end)));
        if (extend && !empty) {
            from = Math.min(from, this.start);
            to = Math.max(to, this.end);
        }
        this.start = from;
        this.end = to;
        empty = false;
        repaint();
    }

    /** Where the selected range begins (its start). */
    public double getMin() {
        return start;
    }

    /** Where the selected range ends (its end). */
    public double getMax() {
        return end;
    }

    /** Replaces the selected range. */
    public void setRange(final double start, final double end) {
        setRange(start, end, false);
    }
}
