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
}
