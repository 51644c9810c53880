/*
 * Marker interface: a DrumPadDevice subtype that adds no members.
 */
package unnamed;

public interface SpreadMarker extends DrumPadDevice {
}
