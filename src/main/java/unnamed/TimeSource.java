package unnamed;

/**
 * A time read for a context: a value kept between a minimum and a maximum, or a window from a
 * start through an end to the point where it loops. A source gives one of the two sets; the other
 * follows from it (start is the minimum, end and loop the maximum, the value the start).
 */
public interface TimeSource {

    default long getMin(TimeContext context) {
        return getStartTime(context);
    }

    default long getMax(TimeContext context) {
        return getLoopTime(context);
    }

    default long getValue(TimeContext context) {
        return getMin(context);
    }

    default long getStartTime(TimeContext context) {
        return getMin(context);
    }

    default long getEndTime(TimeContext context) {
        return getMax(context);
    }

    default long getLoopTime(TimeContext context) {
        return getMax(context);
    }
}
