package unnamed;

/**
 * Draws automation lanes: says which of them are shown and how, and is told where a run of
 * drawing begins and ends.
 */
public interface RenderHelper {

    boolean showsPrimary();

    boolean showsSecondary();

    /** Whether lanes are drawn in detail rather than simply. */
    boolean isDetailed();

    /** Whether locked lanes are drawn apart from the others. */
    boolean splitsLocked();

    int getDrawMode();

    int getDrawFlags();

    boolean hasOverlay();

    boolean isOverlaySuppressed();

    void begin(double start, double end, int minValue, int maxValue);

    void end();
}
