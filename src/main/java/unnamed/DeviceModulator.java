package unnamed;

/**
 * TODO
 */
public class DeviceModulator {
}
