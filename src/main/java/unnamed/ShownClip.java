package unnamed;

/**
 * The clip a clip timeline widget shows, as its renderers and tools read it: its index among the
 * clips of its track and the velocity new notes drawn into it get. A track's note target and a
 * selected clip both stand for one.
 */
public interface ShownClip {

    int getIndex();

    double getDefaultVelocity();
}
