package unnamed;

/**
 * A sidechain input of the device graph: audio that drives a device without being processed by it.
 */
public interface SidechainPort extends CablePort {
}
