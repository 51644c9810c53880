package com.drarovan.base.geom;

/**
 * A closed range of positions, from its start (the minimum) to its end (the maximum). As a point it
 * is the pair (start, end), truncated to ints, as the views hand out index ranges.
 */
public class Interval extends Point {

    private final double start;
    private final double end;

    public Interval(final double start, final double end) {
        super((int) start, (int) end);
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
    public boolean equals(final Object o) {
        return o instanceof Interval && ((Interval) o).start == start && ((Interval) o).end == end;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(start) * 31 + Double.hashCode(end);
    }

    @Override
    public String toString() {
        return "[" + start + ", " + end + "]";
    }
}
