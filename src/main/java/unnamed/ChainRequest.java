package unnamed;

/**
 * A request for the device chain of a track, as insertion points resolve it.
 */
public interface ChainRequest {
}
