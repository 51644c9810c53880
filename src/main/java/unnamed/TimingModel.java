package unnamed;

/**
 * The timing of an audio event: how fast its source plays against the timeline.
 */
public interface TimingModel {

    /** Source time per timeline time; 1 when the source plays at its own speed. */
    double getTimeScale();
}
