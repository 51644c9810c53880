package unnamed;

/**
 * Runs the loop of a sample lane: its length and duration, the direction it runs in, where it
 * scrolls to, and which loop handle it follows.
 */
public interface RampController {
    double getDuration();

    double getLength();

    void setDirection(double direction);

    void scrollTo(double frameOffset);

    Object getSyncingFromLoop();

    void addRepaintListener(EventListener listener);

    void removeRepaintListener(EventListener listener);

    void addStartMarkerListener(ValueListener listener);

    void removeStartMarkerListener(ValueListener listener);

    void addEndMarkerListener(ValueListener listener);

    void removeEndMarkerListener(ValueListener listener);
}
