package unnamed;

/**
 * A control (modulation) port of the device graph.
 */
public interface ControlPort extends CablePort {
}
