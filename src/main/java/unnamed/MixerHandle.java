package unnamed;

/**
 * The mixer of a device seen as a handle: a routable node of the device graph.
 */
public interface MixerHandle {
}
