package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;

/**
 * A lane that shows a range of values between its minimum and maximum, and the part of it that
 * is selected.
 */
public class RangeLane extends Component {
    private double min;
    private double max;
    private double selectedStart;
    private double selectedEnd;

    public RangeLane(final double min, final double max) {
        this.min = min;
        this.max = max;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    /** Shows the values from min to max. */
    public void setRange(final double min, final double max) {
        this.min = min;
        this.max = max;
        repaint();
    }

    public void setSelectedRange(final double start, final double end) {
        selectedStart = start;
        selectedEnd = end;
        repaint();
    }

    public double getSelectedStart() {
        return selectedStart;
    }

    public double getSelectedEnd() {
        return selectedEnd;
    }
}
