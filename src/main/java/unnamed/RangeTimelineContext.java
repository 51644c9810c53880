package unnamed;

/**
 * A range timeline context, as the timeline code reads it.
 */
public interface RangeTimelineContext {
    Object setRange(double value, double value1);
}
