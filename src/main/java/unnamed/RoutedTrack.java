package unnamed;

/**
 * A track as a routing chooser sees it: its own routing and the device chain it plays through.
 * (The kind of a track, main, effect or master, is a RoutingInfo.)
 */
public interface RoutedTrack extends RoutingOwner {

    /** The device chain of the track. */
    RoutedChain getChain();
}
