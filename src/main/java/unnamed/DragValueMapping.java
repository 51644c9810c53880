package unnamed;

/**
 * Maps pointer positions of a drag to whole steps of a value: the positions it covers, the zone
 * it belongs to, and the step at each position.
 */
public interface DragValueMapping {
    boolean contains(double position);

    ZoneProvider getZoneProvider();

    /** The step at the position; with exact set, the fractional part is not rounded away. */
    int toStep(double position, boolean exact);

    /** Reads the mapping's range again. */
    void refresh();
}
