/*
 * Marker interface adding no members to DeviceFormatBase.
 */
package unnamed;

public interface DeviceFormatMarker extends DeviceFormatBase {
}
