package unnamed;

/**
 * Maps a normalized value (0..1) onto the values a lane allows, such as the steps of a grid.
 */
public interface ValueMapper extends SnapFilter, CrossingSource {
    double quantize(double value);

    /** The allowed value nearest to the value. */
    default double convert(double value) {
        return quantize(value);
    }

    /** The timeline item whose values are mapped, or null when the mapping is not an item's. */
    default TimelineItem getItem() {
        return null;
    }
}
