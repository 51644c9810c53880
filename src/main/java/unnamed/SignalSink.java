/*
 * Marks a signal endpoint as a sink; it adds no members.
 */
package unnamed;

public interface SignalSink extends SignalEndpoint {
}
