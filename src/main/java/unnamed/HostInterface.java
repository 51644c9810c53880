package unnamed;

/**
 * What hosts drum pads: the pad host seen as its interface.
 */
public interface HostInterface {
}
