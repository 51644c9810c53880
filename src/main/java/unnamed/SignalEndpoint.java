package unnamed;

/**
 * Marker type that SignalSink extends; it declares no members.
 */
public interface SignalEndpoint {
}
