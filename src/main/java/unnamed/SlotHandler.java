package unnamed;

/**
 * Handles one slot of a device panel.
 */
public interface SlotHandler {
}
