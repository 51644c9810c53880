package unnamed;

/**
 * How a position follows a drag or a held key: its range, how fast it may move and speed up, the
 * step it snaps to, and the repeat timing while a key is held.
 */
public interface Controllable {

    double getMinimum();

    double getMaximum();

    /** The fastest movement, in units per second. */
    double maxSpeed();

    /** The speed that can be reached on the way from start to end, at most the required one. */
    double limitAcceleration(double start, double end, double required);

    /** The position snapped to the control's step. */
    long quantize(long position);

    /** Milliseconds before a held key starts repeating. */
    long getInitialDelay();

    /** Milliseconds between repeats. */
    long getPeriod();

    /** Applies pasted automation to the controlled value; false if there was none to apply. */
    boolean applyAutomation(ClipboardContent clipboard);

    /**
     * The position a window of the given length may take within end: from 0 to end minus the
     * length, snapped to the step.
     */
    default long clampPosition(long position, long length, long end) {
        final long max = Math.max(0L, end - length);
        return quantize(Math.max(0L, Math.min(max, position)));
    }

    /**
     * The position after the window and the end changed: the window keeps its place relative to
     * the room it can move in. For example position 50 with room 100 becomes 100 with room 200.
     */
    default long rescale(long position, long length, long end, long oldLength, long oldEnd) {
        final long oldRoom = oldEnd - oldLength;
        final long room = end - length;
        final long moved = oldRoom > 0L ? Math.round(position * (double) room / oldRoom) : position;
        return clampPosition(moved, length, end);
    }

    /** The same for a position read as a double (a widget's getPosition()), rounded first. */
    default long rescale(double position, long length, long end, long oldLength, long oldEnd) {
        return rescale(Math.round(position), length, end, oldLength, oldEnd);
    }

    /** Called after the controlled position moved. */
    default void notifyMoved(long position) {
    }

    /** The position moved by ticks, kept within the end. */
    default long stepPosition(long position, long length, long end, int ticks) {
        return clampPosition(position + ticks, length, end);
    }

    /** The position moved by ticks, scaled by amount when eased, kept within the end. */
    default long stepPositionEased(long position, long length, long end, int ticks, boolean eased, double amount) {
        final long step = eased ? Math.round(ticks * amount) : ticks;
        return clampPosition(position + step, length, end);
    }

    /**
     * The speed to move at: the requested speed, at most the outer limit, and slowed by
     * limitAcceleration over the range it can move in.
     */
    default double limitSpeed(double outerLimit, double speed, long length, long range) {
        return limitAcceleration(0.0, Math.max(0L, range - length), Math.min(outerLimit, speed));
    }

    /** The value a position stands for: the range from minimum to maximum spread over 0 to end. */
    default double valueForPosition(double position, long end) {
        return end > 0L ? getMinimum() + (getMaximum() - getMinimum()) * position / end : getMinimum();
    }

    /** The same as valueForPosition. */
    default double fromPosition(double position, long end) {
        return valueForPosition(position, end);
    }

    /** The position that stands for a value; the inverse of valueForPosition. */
    default double toPosition(double value, long end) {
        final double span = getMaximum() - getMinimum();
        return span != 0.0 ? (value - getMinimum()) / span * end : 0.0;
    }
}
