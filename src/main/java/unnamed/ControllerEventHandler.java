package unnamed;

/**
 * Handles the input events of one control surface slot.
 */
public interface ControllerEventHandler {
}
