package unnamed;

/**
 * TODO
 */
public interface DeviceHelper {
}
