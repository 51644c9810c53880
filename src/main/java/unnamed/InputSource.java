package unnamed;

/**
 * Where a track takes its input from.
 */
public interface InputSource extends SignalSource, RoutingChannel {

    /** True when the source is a live input (a bus that feeds the track as it plays). */
    boolean isLive();

    /** A track's input delivers its signal while it is live. */
    @Override
    default boolean isActive() {
        return isLive();
    }
}
