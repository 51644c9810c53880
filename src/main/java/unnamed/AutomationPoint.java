package unnamed;

/**
 * An automation point, as the timeline code reads it.
 */
public interface AutomationPoint {
    TimelineItem getItem();

    boolean isFixed();

    /** The point's value, read within the value range of its lane. */
    double getValue(ValueRange range);
}
