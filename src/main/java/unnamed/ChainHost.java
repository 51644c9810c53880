package unnamed;

/**
 * What hosts a chain of devices: the chain seen as its host.
 */
public interface ChainHost {
}
