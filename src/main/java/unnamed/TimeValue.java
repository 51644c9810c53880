/*
 * Holds a time value: a number that can be changed and a time base that is fixed when it is built;
 * TimeSpan extends it with the base set to beats.
 */
package unnamed;

/**
 * A settable time value in a time base, such as beats.
 */
public class TimeValue {
    private final TimeBase base;
    private double value;

    public TimeValue(final TimeBase base, final double value) {
        this.base = base;
        this.value = value;
    }

    /**
     * Same as the constructor; each call builds a new object.
     */
    public static TimeValue of(final TimeBase base, final double value) {
        return new TimeValue(base, value);
    }

    public TimeBase getBase() {
        return this.base;
    }

    public double getValue() {
        return this.value;
    }

    public void setValue(final double value) {
        this.value = value;
    }
}
