package unnamed;

import com.drarovan.base.geom.ValueRange;

/**
 * A control that maps a scroll window onto a timeline whose scale (its value) can change: it
 * converts between content values and window positions at the current value, and steps the
 * value.
 */
public interface TimelineControl extends Controllable {

    /** The value at which the whole content fills a window of the length. */
    double scaleLength(long length);

    /** The largest zoom at which the given number of ticks still fills the widget's width. */
    double ticksFor(long ticks);

    boolean isLooping();

    double getValue();

    void setValue(double value, long length, boolean current);

    /** The value after a drag by delta over a window of the length, starting from start. */
    double valueAfterDelta(double start, double delta, long length);

    /** The window position of a content value at the current value, moved by offset. */
    double valueToTime(double value, double offset);

    double getContentStart();

    double getContentEnd();

    /** The part of the content in view, or null when there is none. */
    ValueRange getRange();

    /** The value at which the range from min to max fills a window of the length. */
    double rangeValue(long length, double min, double max);

    int getBreakpointCount();

    int getBreakpointIndex();

    /** The value steps steps away from the current one. */
    double stepIndex(int steps, long length);

    /** The value half steps away from the current one, steps times. */
    double offsetIndex(int steps, long length);
}
