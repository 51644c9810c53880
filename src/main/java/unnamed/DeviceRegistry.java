package unnamed;

/**
 * TODO
 */
public class DeviceRegistry {
}
