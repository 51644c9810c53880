package unnamed;

/**
 * TODO
 */
public interface DeviceTemplate {
}
