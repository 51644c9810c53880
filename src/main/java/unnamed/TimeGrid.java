package unnamed;

/**
 * The grid that times snap to on a timeline: to the nearest line, or down and up to the lines of
 * a grid unit. A disabled grid leaves times as they are.
 */
public interface TimeGrid extends GridSettings {

    boolean isEnabled();

    double snap(double time);

    double snapDown(double time, GridUnit unit);

    double snapUp(double time, GridUnit unit);

    double floor(double time, GridUnit unit);

    double ceil(double time, GridUnit unit);

    /** The grid line at or before the time; with forward, at or after it. */
    double quantize(double time, boolean forward);

    /** The number of the grid line that quantize gives. */
    int indexOf(double time, boolean forward);

    /** Where the grid starts: the grid line at or before time 0. */
    default TimeValue getStart() {
        return TimeValue.of(TimeBase.BEATS, quantize(0.0, false));
    }
}
