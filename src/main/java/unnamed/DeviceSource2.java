package unnamed;

/**
 * Marker type adding no members to DeviceBase.
 */
public interface DeviceSource2 extends DeviceBase {
}
