package com.drarovan.base.geom;

/**
 * Two ints, such as a width and a height or the lowest and highest index of a range.
 */
public final class IntPair extends Interval {

    private final int first;
    private final int second;

    public IntPair(final int first, final int second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof IntPair && ((IntPair) o).first == first && ((IntPair) o).second == second;
    }

    @Override
    public int hashCode() {
        return first * 31 + second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
