package com.drarovan.base.geom;

/**
 * A closed range of positions, from its start (the minimum) to its end (the maximum).
 */
public final class Interval {

    private final double start;
    private final double end;

    public Interval(final double start, final double end) {
        this.start = start;
        this.end = end;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public double getMin() {
        return start;
    }

    public double getMax() {
        return end;
    }

    @Override
    public String toString() {
        return "[" + start + ", " + end + "]";
    }
}
