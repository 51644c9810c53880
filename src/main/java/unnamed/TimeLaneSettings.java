package unnamed;

/**
 * A time lane settings, as the timeline code reads it.
 */
public interface TimeLaneSettings {

    /** The time at the lane's left edge. */
    double getOrigin();

    /** The height of one lane, in pixels. */
    double getLaneHeight();
}
