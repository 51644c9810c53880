package unnamed;

/**
 * Marker for the settings a slot is shown with.
 */
public interface SlotSettings {
}
