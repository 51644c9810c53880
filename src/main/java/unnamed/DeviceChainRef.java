package unnamed;

/**
 * A device chain as a part of a device refers to it.
 */
public interface DeviceChainRef {
}
