/*
 * Adds no members of its own to DeviceMarkerBase; it serves as a separate type.
 */
package unnamed;

public interface DeviceMarker extends DeviceMarkerBase
{
}
