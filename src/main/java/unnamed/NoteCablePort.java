package unnamed;

/**
 * A note port of the device graph.
 */
public interface NoteCablePort extends CablePort {
}
