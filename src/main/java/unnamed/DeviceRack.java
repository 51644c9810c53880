package unnamed;

/**
 * TODO
 */
public class DeviceRack {
}
