/*
 * Declares nothing beyond what SignalBase already has.
 */
package unnamed;

public interface SignalMarker extends SignalBase {
}
