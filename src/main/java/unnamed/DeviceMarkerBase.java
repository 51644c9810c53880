package unnamed;

/**
 * TODO
 */
public interface DeviceMarkerBase {
}
