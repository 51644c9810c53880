package unnamed;

/**
 * A ramp that is somewhere between its start and its end; listeners hear when it moves, while its
 * observer is active.
 */
public interface RampSource {

    /** Follows a source for the views that show it, while it is active. */
    interface Observer {
        void activate();

        void deactivate();
    }

    /**
     * How far the ramp has come, from 0 to 1.
     */
    double getRatio();

    Observer getObserver();

    void addListener(EventListener listener);

    void removeListener(EventListener listener);
}
