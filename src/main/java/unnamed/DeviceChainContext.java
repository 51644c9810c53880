package unnamed;

/**
 * The context the shared device chain selection is built on.
 */
public interface DeviceChainContext {
}
